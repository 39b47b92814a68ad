package o2;

import android.graphics.DashPathEffect;

/**
 * Stays generic. c_2 fixes its entry type to k2.f_2.
 */
public interface g_2<T extends k2.f_2> extends b_2<T> {
  boolean I();

  DashPathEffect L();

  boolean U();

  float k();
}
