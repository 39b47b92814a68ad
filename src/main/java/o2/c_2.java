package o2;

/**
 * Fixes the entry type of g_2 to chartdata.Entry.
 */
public interface c_2 extends g_2<chartdata.Entry> {
  int Z();

  int q();
}
