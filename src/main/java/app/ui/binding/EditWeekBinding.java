/*
 * Binds a week edit form to a Week. Calling setWeek, or setVariable with id 6, records the week
 * and sets dirty bit 0x1, and invalidateAll asks for a full refresh with bit 0x2. A later
 * executeBindings derives one value, whether the week is unlocked, and passes it to
 * BindingAdapters.setVisible for the delete button. mDirtyFlags is the state shared between these
 * calls; it is read and cleared while synchronized on the binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.brivilio.runplanner.R;

import app.training.Week;
import app.viewutil.BindingAdapters;

public class EditWeekBinding extends AbstractEditWeekBinding  {
    public static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings puts the views with these ids at slots 2, 3 and 4 of a five-slot array, and
        // the constructor then casts each slot to its view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.week_menu_name, 2);
        sViewsWithIds.put(R.id.week_type, 3);
        sViewsWithIds.put(R.id.add_update_week_btn, 4);
    }
    public EditWeekBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private EditWeekBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Spinner) bindings[3]
            );
        this.mDeleteButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. It replaces any pending bits rather than
                // adding to them, because the 0x3 mask in executeBindings treats both bits the
                // same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setWeek(Week week) {
        this.mWeek = week;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
}
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean weekNotLocked = false;
        Week week = mWeek;

        // Either bit, week changed (0x1) or full refresh (0x2), triggers the update. A null week
        // leaves weekNotLocked false, so the delete button gets the same value as for a locked
        // week.
        if ((dirtyFlags & 0x3L) != 0) {

                if (week != null) {
                    weekNotLocked = !week.isLocked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setVisible(mDeleteButton, weekNotLocked);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setWeek((Week) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
