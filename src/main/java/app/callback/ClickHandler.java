/*
 * Routes view clicks to a single callback along with a fixed int id, so the receiver tells the
 * clicked views apart by that id rather than by listener.
 */
package app.callback;

import android.view.View;

/**
 * Click listener that hands the click to its binding with the source id it was made with, so one
 * binding method serves all of its clickable views.
 */
public final class ClickHandler implements View.OnClickListener {
    public final ClickCallback callback;
    public final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed along with the id, so the callback can also read it.
        this.callback.onClick(this.sourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }
}
