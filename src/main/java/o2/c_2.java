package o2;

/**
 * Fixes the entry type of g_2 to k2.f_2.
 */
public interface c_2 extends g_2<k2.f_2> {
  int Z();

  int q();
}
