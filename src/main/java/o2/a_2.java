package o2;

/**
 * Fixes the entry type of b_2 to k2.f_2.
 */
public interface a_2 extends b_2<k2.f_2> {
  int S();

  boolean m();

  String[] o();
}
