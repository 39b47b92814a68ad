/*
 * Filters autocomplete suggestions by running the owner adapter's query on the filter's worker
 * thread and applying the cursor on the UI thread. performFiltering wraps the cursor and its count
 * in FilterResults. publishResults swaps the cursor into the adapter only when it is non-null and
 * differs from the current one. convertResultToString defers to the adapter's convertToString.
 */
package app.suggestions;

import android.database.Cursor;
import android.util.Log;
import android.widget.Filter;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * The owner must be a CursorAdapter, such as appcompat's SuggestionsAdapter, or the casts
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

        return ((CursorAdapter) adapter).convertToString(cursor);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor;
        // Any owner that is not a CursorAdapter yields null here, which gives empty results.
        CursorAdapter adapter = this.adapter instanceof CursorAdapter ? (CursorAdapter) this.adapter : null;
        String query;
        // A null constraint is queried as the empty string.
        if (constraint == null) {
            query = "";
        } else {
            query = constraint.toString();
        }
        // Only an adapter runs the query; SuggestionsAdapter skips it while its search view is hidden
        if (adapter != null) {
            try {
                Cursor cursor2 = adapter.runQueryOnBackgroundThread(query);
                if (cursor2 != null) {
                    // Calling getCount here makes a database-backed cursor do its first fill on
                    // the background thread rather than later on the UI thread.
                    cursor2.getCount();
                } else {
                    cursor2 = null;
                }
                cursor = cursor2;
            } catch (RuntimeException e) {
                // A failing query is logged and reported as zero results instead of crashing the
                // worker thread.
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
        Cursor oldCursor = ((CursorAdapter) adapter).getCursor();
        // changeCursor closes the previous cursor, so the identity check keeps a cursor from being
        // closed while still in use. Null results leave the current cursor untouched.
        if (results.values != null && results.values != oldCursor) {
            Cursor cursor = (Cursor) results.values;
            ((CursorAdapter) adapter).changeCursor(cursor);
        }
    }

    /**
     * Has no members and serves only as the owner's type, so it is cast to CursorAdapter before
     * each use.
     */
    public interface FilterOwner {
    }
}
