/*
 * Gives a view the same padding on all four sides.
 */
package app.ui.adapters;

import android.view.View;

/**
 * Static padding setter the bindings call with a dimension in pixels.
 */
public final class PaddingAdapters {
    private PaddingAdapters() {
    }

    public static void setPadding(View view, float padding) {
        // Rounded to whole pixels: 7.5 becomes 8.
        int px = Math.round(padding);
        view.setPadding(px, px, px, px);
    }
}
