package app.suggestions;

import android.database.Cursor;
import android.util.Log;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;

/**
 * The owner must be a SuggestionsAdapter, and also a CursorOwner for publishing, or the casts
 * throw.
 */
public class SuggestionFilter extends Filter {

    public FilterOwner adapter;

    public SuggestionFilter(FilterOwner owner) {
        adapter = owner;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        FilterOwner adapter = this.adapter;
        Cursor cursor = (Cursor) resultValue;

        return ((SuggestionsAdapter) adapter).convertToString(cursor);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor;
        SuggestionsAdapter adapter = (SuggestionsAdapter) this.adapter;
        String query;
        if (constraint == null) {
            // A null constraint is queried as an empty string.
            query = "";
        } else {
            query = constraint.toString();
        }
        // Only query while the search view is actually shown
        if (adapter.mSearchView.getVisibility() == 0 && adapter.mSearchView.getWindowVisibility() == 0) {
            try {
                // At most 50 suggestion rows are requested.
                Cursor cursor2 = adapter.getSearchManagerSuggestions(adapter.mSearchable, query, 50);
                if (cursor2 != null) {
                    // Reading the count makes the cursor run its query here, on the filter's
                    // worker thread, rather than later on the UI thread.
                    cursor2.getCount();
                } else {
                    cursor2 = null;
                }
                cursor = cursor2;
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        } else {
            cursor = null;
        }
        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        FilterOwner adapter = this.adapter;
        Cursor oldCursor = ((CursorOwner) adapter).cursor;
        // A null result keeps the current cursor on screen, and the same cursor is not set again.
        if (results.values != null && results.values != oldCursor) {
            Cursor cursor = (Cursor) results.values;
            ((SuggestionsAdapter) adapter).changeCursor(cursor);
        }
    }

    public interface FilterOwner {
    }
}
