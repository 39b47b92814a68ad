package o2;

import android.graphics.DashPathEffect;

/**
 * Fixes the entry type of f_2 to k2.f_2.
 */
public interface e_2 extends f_2<k2.f_2> {
  v.d_2 D();

  boolean F();

  int J();

  float O();

  float Q();

  boolean a0();

  boolean c0();

  int d();

  int g();

  float p();

  DashPathEffect s();

  int t(int index);
}
