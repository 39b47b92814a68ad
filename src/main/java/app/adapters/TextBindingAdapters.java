/*
 * Holds the text setter the data bindings call to update a TextView.
 */
package app.adapters;

import android.widget.TextView;

/**
 * Static text setter the bindings call. The text is only set when it differs from what the view
 * shows, so a rebind does not reset the cursor or relayout an unchanged view.
 */
public final class TextBindingAdapters {
    private TextBindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // Null counts as empty here, so binding null to an empty view changes nothing.
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // Only the characters are compared, not spans, so new text that differs from the shown
        // text only in styling is not applied.
        if (text != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
