/*
 * Concrete edit dialog binding. setItem stores the CheckItem and flags it dirty. executeBindings
 * then picks the add or update texts for the cancel button and the step label from the item's
 * isNew flag, and the save button is enabled only for new items. No LiveData is observed, so
 * onFieldChange always returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.brivilio.runplanner.R;

import app.adapters.TextBindingAdapters;
import app.checklist.CheckItem;
import app.viewutil.BindingAdapters;

public class DialogEditBindingImpl extends DialogEditBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The input field has no binding expression, so it is found by its id and put at index 4
        // of the bindings array.
        sViewsWithIds.put(R.id.edit_field, 4);
    }
    // Dirty bits: 0x1 item, 0x2 full rebind.
    public long mDirtyFlags = -1L;
    public final TextView stepLabel;

    public DialogEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root card at 0, the step label at 1, the two buttons at 2 and 3, and the
        // input field at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because this dialog observes no LiveData.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (EditText) bindings[4]
            );
        this.cancelButton.setTag(null);
        this.saveButton.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.stepLabel = (TextView) bindings[1];
        this.stepLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 0x2 alone, the full-rebind bit, which the 0x3 mask includes, so the
        // first pass sets all texts.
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
    public void setItem(CheckItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Variable id 5 is the item, as setVariable expects.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsNew = false;
        int cancelButtonAndroidStringAddUpdate = 0;
        CheckItem item = mItem;
        java.lang.String cancelButtonAndroidStringAdd = null;
        int stepLabelAndroidStringAddStepAndroidStringUpdateStep = 0;
        java.lang.String stepLabelAndroidStringAddStepAndroidStringUpdateS = null;

        // 0x3 is item or full rebind, and either one recomputes every text.
        if ((dirtyFlags & 0x3L) != 0) {
            if(item != null) {
                // A null item leaves isNew false and is shown like an existing item.
                itemIsNew = item.isNew;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsNew) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // New items show "add" texts, existing ones "update" texts
            cancelButtonAndroidStringAddUpdate = ((itemIsNew) ? (R.string.add) : (R.string.update));
            stepLabelAndroidStringAddStepAndroidStringUpdateStep = ((itemIsNew) ? (R.string.add_step) : (R.string.update_step));
                cancelButtonAndroidStringAdd = cancelButton.getResources().getString(cancelButtonAndroidStringAddUpdate);
                stepLabelAndroidStringAddStepAndroidStringUpdateS = stepLabel.getResources().getString(stepLabelAndroidStringAddStepAndroidStringUpdateStep);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                    TextBindingAdapters.setText(this.cancelButton, cancelButtonAndroidStringAdd);
                    // The save button follows isNew directly, so it is disabled for existing or
                    // missing items.
                    BindingAdapters.setEnabled(this.saveButton, itemIsNew);
                    TextBindingAdapters.setText(this.stepLabel, stepLabelAndroidStringAddStepAndroidStringUpdateS);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setItem((CheckItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
