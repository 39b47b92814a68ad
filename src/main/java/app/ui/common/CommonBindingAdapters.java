/*
 * Thin setters that hand visibility to BindingAdapters and set text from a resource id.
 */
package app.ui.common;

import android.view.View;
import android.widget.TextView;

import app.viewutil.BindingAdapters;

/**
 * Static setters the bindings call for conditional views and text resources.
 */
public final class CommonBindingAdapters {
    private CommonBindingAdapters() {
    }

    public static void showIf(View view, boolean show) {
        // Same as setActive: false makes the view GONE, not INVISIBLE.
        BindingAdapters.setActive(view, show);
    }

    public static void hideIf(View view, boolean hide) {
        // Passes the flag to setGone as it is, so true gives GONE.
        BindingAdapters.setGone(view, hide);
    }

    /**
     * A resource id of 0 (no value yet) clears the text instead of failing the lookup.
     */
    public static void setTextResource(TextView view, int resId) {
        if (resId == 0) {
            view.setText(null);
        } else {
            view.setText(resId);
        }
    }
}
