/*
 * Binds one checklist row to a CheckItem and a TodayModel. The label shows the item's name with a
 * check drawable and tint chosen by its checked state, and the check icon is passed the model's
 * stepSaved value through BindingAdapters.setActive. Setters and LiveData callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose masks they hit. A click on the check icon goes through
 * ClickHandler to onClick, which passes the bound item to the model's deletePreRunStep.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivilio.runplanner.R;

import app.adapters.TextBindingAdapters;
import app.callback.ClickHandler;
import app.checklist.CheckItem;
import app.today.TodayModel;
import app.viewutil.BindingAdapters;
import kotlin.jvm.internal.Intrinsics;

public class CheckItemBinding extends ItemBinding implements ClickHandler.ClickCallback  {

    // Dirty bits: 0x1 stepSaved, 0x2 view model, 0x4 item, 0x8 full rebind.
    public long mDirtyFlags = -1L;
    public final ImageView checkIcon;
    public final View.OnClickListener mCallback15;

    public CheckItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's three tagged views by binding index: 0 the card, 1 the
        // label, 2 the check icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private CheckItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is reserved for observing the model's stepSaved LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.label.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1 comes back to onClick, which does not check it because this row has one
        // click source.
        mCallback15 = new ClickHandler(this, 1);
        // Replaces the initial all-ones flags with 0x8 alone, and every mask in executeBindings
        // includes 0x8, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStepSaved((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStepSaved(MutableLiveData ViewModelStepSaved_, int fieldId) {
        // Only a field id of 0 marks the value dirty; any other id is ignored and reports false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(CheckItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Variable id 1 is the item, matching setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(TodayModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TodayModel viewModel = mViewModel;
        CheckItem item = mItem;
        boolean viewModelGetStepSaved = false;
        String itemText = null;
        LiveData<Boolean> viewModelStepSaved = null;
        boolean itemChecked = false;

        // 0xb is stepSaved, view model or full rebind. For example, after setViewModel the flags
        // are 0x2, and 0x2 & 0xb is nonzero, so local field 0 is moved to the new model's
        // stepSaved and its value is reread.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    viewModelStepSaved = viewModel.stepSaved;
                }
                updateLiveDataRegistration(0, viewModelStepSaved);

                // safeUnbox turns a missing model, LiveData or value into false.
                viewModelGetStepSaved = ViewDataBinding.safeUnbox(viewModelStepSaved != null ? viewModelStepSaved.getValue() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // With no item, the label gets the unchecked drawable and colour and null text.
                if (item != null) {
                    itemChecked = item.checked;
                    itemText = item.name;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            Intrinsics.checkNotNull(this.label, "view");
            // Check mark icon, tinted by the checked state
            int itemCheckedCheckOnCheckOff = itemChecked ? R.drawable.check_on : R.drawable.check_off;
            Drawable labelImage = ContextCompat.getDrawable(this.label.getContext(), itemCheckedCheckOnCheckOff);
            if (labelImage != null) {
                int labelDrawableDarkGrayLightGreen = itemChecked ? R.color.light_green : R.color.dark_gray;
                labelImage.setTint(this.label.getContext().getColor(labelDrawableDarkGrayLightGreen));
                this.label.setCompoundDrawablesWithIntrinsicBounds(labelImage, null, null, null);
            }
            TextBindingAdapters.setText(this.label, itemText);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.setActive(this.checkIcon, viewModelGetStepSaved);
        }
        // The click listener never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.checkIcon.setOnClickListener(mCallback15);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        TodayModel viewModel = mViewModel;
        CheckItem item = mItem;
        // Nothing happens while no model is bound; the item is passed on as it stands, even if
        // null.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.deletePreRunStep(item);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((CheckItem) variable);
        }
        else if (2 == variableId) {
            setViewModel((TodayModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
