package o2;

import android.graphics.DashPathEffect;

/**
 * Fixes the entry type of f_2 to chartdata.Entry.
 */
public interface e_2 extends f_2<chartdata.Entry> {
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
