/*
 * Concrete planner binding that follows two Boolean LiveData of PlannerModel. hasWeeks is passed
 * to BindingAdapters.setActive for the icon view, and isCurrentWeekDeletable is passed to it for
 * the floating action button. Each LiveData has its own local field and dirty bit, so a change to
 * one updates only its view, while setViewModel or a full rebind updates both. Setters and
 * callbacks only OR bits and request a rebind; executeBindings reads and clears them under the
 * lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brivilio.runplanner.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

import app.layout.ToolbarBinding;
import app.planner.PlannerModel;
import app.viewutil.BindingAdapters;

public class WeekListBindingImpl extends WeekListBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are found by id into slots 4 and 5; slots 0 to 3 hold
        // the root, app bar, icon view and button.
        sViewsWithIds.put(R.id.weekDaysLegendLayout, 4);
        sViewsWithIds.put(R.id.weeks, 5);
    }
    // Dirty bits: 0x1 hasWeeks, 0x2 isCurrentWeekDeletable, 0x4 view model, 0x8 full rebind.
    public long mDirtyFlags = -1L;
    public final ImageView iconView;

    public WeekListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private WeekListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for hasWeeks and 1 for isCurrentWeekDeletable.
        super(bindingComponent, root, 2
            , (FloatingActionButton) bindings[3]
            , (AppBarLayout) bindings[1]
            , (bindings[4] != null) ? new ToolbarBinding((LinearLayout) Objects.requireNonNull((View) bindings[4], "rootView")) : null
            , (RecyclerView) bindings[5]
            );
        this.fab.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.appBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flags to 0x8 alone, and both masks in executeBindings include it, so the first
        // pass binds both views.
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
        // Local ids match the updateLiveDataRegistration calls in executeBindings; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasWeeks((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCurrentWeekDeletable((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasWeeks(LiveData<Boolean> ViewModelHasWeeks, int fieldId) {
        // Only field id 0 marks the value dirty; the deletable handler uses the same rule with bit
        // 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCurrentWeekDeletable(LiveData<Boolean> ViewModelIsCurrentWeekDeletable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PlannerModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Variable id 2 is the view model, matching setVariable.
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
        PlannerModel viewModel = mViewModel;
        boolean viewModelIsCurrentWeekDeletableGetValue = false;
        LiveData<Boolean> viewModelIsCurrentWeekDeletable = null;
        boolean viewModelHasWeeksGetValue = false;
        LiveData<Boolean> viewModelHasWeeks = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is hasWeeks, view model or full rebind. For example, a hasWeeks change leaves
            // the flags at 0x1. 0x1 & 0xd is nonzero but 0x1 & 0xe is zero, so only the icon view
            // is reread and updated, and the button is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            viewModelHasWeeks = viewModel.hasWeeks;
                        }
                updateLiveDataRegistration(0, viewModelHasWeeks);


                        // safeUnbox turns a missing model, LiveData or value into false before it
                        // reaches the icon view.
                        viewModelHasWeeksGetValue = ViewDataBinding.safeUnbox(viewModelHasWeeks != null ? viewModelHasWeeks.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            viewModelIsCurrentWeekDeletable = viewModel.isCurrentWeekDeletable;
                        }
                updateLiveDataRegistration(1, viewModelIsCurrentWeekDeletable);


                        // As with hasWeeks, a missing value reads as false before it reaches the
                        // button.
                        viewModelIsCurrentWeekDeletableGetValue = ViewDataBinding.safeUnbox(viewModelIsCurrentWeekDeletable != null ? viewModelIsCurrentWeekDeletable.getValue() : null);
            }
        }
        // Writes use the same masks as the reads, so a view is touched only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdapters.setActive(this.fab, viewModelIsCurrentWeekDeletableGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setActive(this.iconView, viewModelHasWeeksGetValue);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((PlannerModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
