/*
 * Adds five methods, one returning a Drawable, to g_2's generic contract.
 */
package o2;

import android.graphics.drawable.Drawable;

public interface f_2<T extends chartdata.Entry> extends g_2<T> {
  boolean R();

  float T();

  int j();

  Drawable u();

  int v();
}
