/*
 * Binds a run summary card that has no variables. The constructor finds eleven views by id and
 * hands them to PlanLayoutBinding, and the bind pass only clears mDirtyFlags, so no view content
 * is set here. invalidateAll sets bit 0x2, which keeps hasPendingBindings true until
 * executeBindings runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.brivilio.runplanner.R;

public class RunSummaryBinding extends PlanLayoutBinding  {

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x2. Field
     * initializers run after super returns and before the constructor body.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own slot, from 1 to 11, in the twelve-slot array, and slot 0 is the
        // root CardView. The constructor passes the slots in the base constructor's parameter
        // order, not in slot order, so an id added or moved here needs a matching cast and
        // position there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftBorder, 1);
        sViewsWithIds.put(R.id.leftColumn, 2);
        sViewsWithIds.put(R.id.centerColumn, 3);
        sViewsWithIds.put(R.id.topRow, 4);
        sViewsWithIds.put(R.id.runDistance, 5);
        sViewsWithIds.put(R.id.runSentiment, 6);
        sViewsWithIds.put(R.id.menuBtn, 7);
        sViewsWithIds.put(R.id.centerRow, 8);
        sViewsWithIds.put(R.id.bottomRow, 9);
        sViewsWithIds.put(R.id.runDate, 10);
        sViewsWithIds.put(R.id.runStatus, 11);
    }

    public RunSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private RunSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        ((CardView) bindings[0]).setTag(null);
        // The binding is stored on the root under R.id.dataBinding, then invalidateAll schedules
        // the first pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout has no variables, so no id is accepted.
        return false;
    }
}
