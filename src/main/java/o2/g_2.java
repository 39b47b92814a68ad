package o2;

import android.graphics.DashPathEffect;

/**
 * Stays generic. c_2 fixes its entry type to chartdata.Entry.
 */
public interface g_2<T extends chartdata.Entry> extends b_2<T> {
  boolean I();

  DashPathEffect L();

  boolean U();

  float k();
}
