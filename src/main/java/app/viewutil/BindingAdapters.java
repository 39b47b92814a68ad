/*
 * Maps booleans to the three View visibilities and to the enabled state. setGone and setActive are
 * opposites of each other, while setVisible uses INVISIBLE, which keeps the view's space.
 */
package app.viewutil;

import android.view.View;

/**
 * Static visibility and state setters the bindings call.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /**
     * True hides the view and takes it out of the layout.
     */
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * False hides the view but keeps its place in the layout.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * An inactive view is neither shown nor laid out.
     */
    public static void setActive(View view, boolean active) {
        view.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    public static void setEnabled(View view, boolean enabled) {
        // A disabled view stays visible but does not respond to clicks.
        view.setEnabled(enabled);
    }
}
