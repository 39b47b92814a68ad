/*
 * Lets DiffUtil match checklist rows between an old list and a new one, so only changed rows are
 * rebound.
 */
package app.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.checklist.CheckItem;

/**
 * Diff rules for checklist rows: a row is the same step while its id is, and unchanged while all
 * its columns are.
 */
public final class ChecklistDiffCallback extends DiffUtil.ItemCallback<CheckItem> {
    @Override
    public boolean areItemsTheSame(CheckItem oldItem, CheckItem newItem) {
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(CheckItem oldItem, CheckItem newItem) {
        // Data class equality covers only the constructor fields (name, description, id, checked),
        // so a change to isNew alone counts as unchanged.
        return oldItem.equals(newItem);
    }
}
