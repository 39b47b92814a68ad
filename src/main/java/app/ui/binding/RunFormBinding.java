/*
 * Binds the run add/update form to a Run. Calling setState, or setVariable with id 4, stores the
 * Run and flags it, and executeBindings chooses the form's mode from the Run's extraFlag. When
 * extraFlag is true, the title and submit button get the add texts; otherwise they get the update
 * texts. The same flag goes to BindingAdapters.setGone for the delete button. mDirtyFlags carries
 * pending work between these calls and is guarded by synchronizing on the binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivilio.runplanner.R;
import com.brivilio.runplanner.views.EditableIncrementView;

import app.adapters.TextBindingAdapters;
import app.run.Run;
import app.viewutil.BindingAdapters;

public class RunFormBinding extends AbstractRunFormBinding  {
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 and 5 of six hold the type spinner and the distance input, found by id. The
        // constructor reads slot 1 as the title, slots 2 and 3 as the submit and delete buttons,
        // and slot 0 as the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.run_type, 4);
        sViewsWithIds.put(R.id.edit_distance, 5);
    }
    // views
    public final TextView mTitle;

    public RunFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private RunFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (EditableIncrementView) bindings[5]
            , (android.widget.Spinner) bindings[4]
            );
        this.mSubmitButton.setTag(null);
        this.mDeleteButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mTitle = (android.widget.TextView) bindings[1];
        this.mTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 asks for a full refresh and overwrites any pending bits, which the 0x3
                // mask in executeBindings treats alike.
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
    public void setState(Run state) {
        // The new Run takes effect only on the next executeBindings. Property id 4 matches the id
        // that setVariable accepts.
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
}
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String submitButtonText = null;
        Run sf = mState;
        java.lang.String titleText = null;
        boolean sfExtraFlag = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null Run leaves sfExtraFlag false, so the form gets the update title and the
                // update button text, and passes false for the delete button.
                if (sf != null) {
                    sfExtraFlag = sf.extraFlag;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(sfExtraFlag) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(sfExtraFlag) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // For example, extraFlag true gives add_run_title and add, while false gives
                // update_run_title and update, each read from the target view's own Resources.
                titleText = ((sfExtraFlag) ? (mTitle.getResources().getString(R.string.add_run_title)) : (mTitle.getResources().getString(R.string.update_run_title)));
                submitButtonText = ((sfExtraFlag) ? (mSubmitButton.getResources().getString(R.string.add)) : (mSubmitButton.getResources().getString(R.string.update)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                TextBindingAdapters.setText(mSubmitButton, submitButtonText);
                BindingAdapters.setGone(mDeleteButton, sfExtraFlag);
            TextBindingAdapters.setText(mTitle, titleText);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setState((Run) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
