package o2;

/**
 * Fixes the entry type of b_2 to chartdata.Entry.
 */
public interface a_2 extends b_2<chartdata.Entry> {
  int S();

  boolean m();

  String[] o();
}
