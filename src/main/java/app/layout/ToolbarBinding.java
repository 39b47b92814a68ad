/*
 * Wraps the root LinearLayout, so callers reach the legend row through getRoot.
 */
package app.layout;

import android.widget.LinearLayout;

/**
 * Holds the week days legend row of the planner screen, whose children are the day initials.
 */
public final class ToolbarBinding {
    public final LinearLayout rootView;

    public ToolbarBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
