/*
 * Concrete stepper binding that only finds its four views by id and binds no data. Its dirty flags
 * use one bit, set by invalidateAll and cleared by executeBindings, so hasPendingBindings is true
 * only between those two calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.brivilio.runplanner.R;

public class StepperBindingImpl extends StepperBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; slot 0 holds the root LinearLayout.
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.decrement_btn, 2);
        sViewsWithIds.put(R.id.edit_field, 3);
        sViewsWithIds.put(R.id.increment_btn, 4);
    }
    public long mDirtyFlags = -1L;

    public StepperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private StepperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields and no variables, so onFieldChange and setVariable always return
        // false.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (EditText) bindings[3]
            , (ImageButton) bindings[4]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses, and it means a full rebind.
            mDirtyFlags = 0x1L;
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
        // Nothing is bound here; only the pending flags are cleared.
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
