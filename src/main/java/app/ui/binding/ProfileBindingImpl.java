/*
 * Concrete profile binding that shows seven values of a ProfileViewModel. The title goes to
 * labelView, and six stat text views get weekly count, long runs, pace, distance, subtitle and
 * caption. Each LiveData has its own local field and dirty bit, so a change to one value rewrites
 * only its view, while a new view model or a full rebind rewrites all of them. Setters and change
 * handlers only OR bits and request a rebind, and executeBindings does the reading and writing.
 * Integer values are shown as decimal strings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivilio.runplanner.R;
import com.github.mikephil.charting.charts.LineChart;

import app.adapters.TextBindingAdapters;
import app.profile.ProfileViewModel;

public class ProfileBindingImpl extends ProfileBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The seven views without binding expressions are found by id into indexes 8 to 14, after
        // the root at 0 and the seven bound text views at 1 to 7.
        sViewsWithIds.put(R.id.profile_header, 8);
        sViewsWithIds.put(R.id.profile_header_layout, 9);
        sViewsWithIds.put(R.id.option_settings, 10);
        sViewsWithIds.put(R.id.option_settings_icon, 11);
        sViewsWithIds.put(R.id.option_settings_label, 12);
        sViewsWithIds.put(R.id.weeklyDistanceChart, 13);
        sViewsWithIds.put(R.id.longRunsChart, 14);
    }
    // Dirty bits 0x1..0x40 follow the seven LiveData fields, 0x80 the view model, 0x100 a full rebind.
    public long mDirtyFlags = -1L;
    public final TextView statValue1;
    public final TextView statValue2;
    public final TextView statValue3;
    public final TextView statValue4;
    public final TextView statValue5;
    public final TextView statValue6;

    public ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root, seven bound text views and seven views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, ids 0 to 6, one for each observed LiveData, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (LineChart) bindings[14]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (CardView) bindings[8]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[1]
            , (LineChart) bindings[13]
            );
        ((ScrollView) bindings[0]).setTag(null);
        // statValue1 to statValue6 come from indexes 2 to 7 and show, in order, weekly count, long
        // runs, pace, distance, subtitle and caption.
        this.statValue1 = (TextView) bindings[2];
        this.statValue1.setTag(null);
        this.statValue2 = (TextView) bindings[3];
        this.statValue2.setTag(null);
        this.statValue3 = (TextView) bindings[4];
        this.statValue3.setTag(null);
        this.statValue4 = (TextView) bindings[5];
        this.statValue4.setTag(null);
        this.statValue5 = (TextView) bindings[6];
        this.statValue5.setTag(null);
        this.statValue6 = (TextView) bindings[7];
        this.statValue6.setTag(null);
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial all-ones flags with 0x100 alone. Every mask in executeBindings
        // includes 0x100, so the first pass reads and shows all seven values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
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
        // Routes a LiveData change by the local field id given to updateLiveDataRegistration: 0
        // title, 1 subtitle, 2 caption, 3 distance, 4 long runs, 5 pace, 6 weekly count. Any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCaption((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelDistance((LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelLongRuns((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelPace((LiveData<Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelWeeklyCount((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData ViewModelTitle, int fieldId) {
        // Only field id 0 sets the bit. The other six handlers follow the same rule with bits 0x2
        // through 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(LiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCaption(LiveData<String> ViewModelCaption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistance(LiveData<Integer> ViewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLongRuns(LiveData<Integer> ViewModelLongRuns, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPace(LiveData<Integer> ViewModelPace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeeklyCount(LiveData<Integer> ViewModelWeeklyCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of all seven masks, so a new model re-registers and rereads every
            // LiveData.
            mDirtyFlags |= 0x80L;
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
            // The flags are taken and zeroed under the lock. A change that arrives during this
            // pass therefore sets fresh bits for a later pass instead of being cleared along with
            // these.
            mDirtyFlags = 0;
        }
        ProfileViewModel viewModel = mViewModel;
        LiveData<String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        int viewModelDistanceGetValue = 0;
        LiveData<String> viewModelSubtitle = null;
        java.lang.String viewModelSubtitleGetValue = null;
        int viewModelWeeklyCountGetValue = 0;
        LiveData<String> viewModelCaption = null;
        LiveData<Integer> viewModelWeeklyCount = null;
        LiveData<Integer> viewModelDistance = null;
        java.lang.String javaLangStringValueOfViewModelDistanceGetValue = null;
        java.lang.String javaLangStringValueOfViewModelWeeklyCountGetValue = null;
        java.lang.String javaLangStringValueOfViewModelLongRunsGetValue = null;
        java.lang.String javaLangStringValueOfViewModelPaceGetValue = null;
        LiveData<Integer> viewModelPace = null;
        java.lang.String viewModelCaptionGetValue = null;
        int viewModelPaceGetValue = 0;
        LiveData<Integer> viewModelLongRuns = null;
        int viewModelLongRunsGetValue = 0;

        // 0x1ff is the union of all nine bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each block's mask is its own bit plus 0x80 and 0x100, so here 0x181 is title, view
            // model or full rebind. For example, a subtitle change leaves the flags at 0x2, which
            // hits only 0x182, so only the subtitle is re-registered, reread and written to
            // statValue5.
            if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            viewModelTitle = viewModel.title;
                        }
                // Points local field 0 at the current title LiveData, so its later changes reach
                // onFieldChange as local field 0.
                updateLiveDataRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // A missing model or LiveData leaves the title text null.
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            viewModelSubtitle = viewModel.subtitle;
                        }
                updateLiveDataRegistration(1, viewModelSubtitle);


                        if (viewModelSubtitle != null) {
                            viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                        }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            viewModelCaption = viewModel.caption;
                        }
                updateLiveDataRegistration(2, viewModelCaption);


                        if (viewModelCaption != null) {
                            viewModelCaptionGetValue = viewModelCaption.getValue();
                        }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModel != null) {
                            viewModelDistance = viewModel.distance;
                        }
                updateLiveDataRegistration(3, viewModelDistance);


                        if (viewModelDistance != null) {
                            // safeUnbox turns a missing value into 0. For example, a null
                            // distance, or no distance LiveData at all, ends up as the string "0"
                            // rather than empty text.
                            viewModelDistanceGetValue = ViewDataBinding.safeUnbox(viewModelDistance.getValue());
                        }

                        javaLangStringValueOfViewModelDistanceGetValue = String.valueOf(viewModelDistanceGetValue);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModel != null) {
                            viewModelLongRuns = viewModel.longRuns;
                        }
                updateLiveDataRegistration(4, viewModelLongRuns);


                        if (viewModelLongRuns != null) {
                            viewModelLongRunsGetValue = ViewDataBinding.safeUnbox(viewModelLongRuns.getValue());
                        }

                        javaLangStringValueOfViewModelLongRunsGetValue = String.valueOf(viewModelLongRunsGetValue);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModel != null) {
                            viewModelPace = viewModel.pace;
                        }
                updateLiveDataRegistration(5, viewModelPace);


                        if (viewModelPace != null) {
                            viewModelPaceGetValue = ViewDataBinding.safeUnbox(viewModelPace.getValue());
                        }

                        javaLangStringValueOfViewModelPaceGetValue = String.valueOf(viewModelPaceGetValue);
            }
            // Weekly count is read last but feeds statValue1, the first stat view.
            if ((dirtyFlags & 0x1c0L) != 0) {
                        if (viewModel != null) {
                            viewModelWeeklyCount = viewModel.weeklyCount;
                        }
                updateLiveDataRegistration(6, viewModelWeeklyCount);


                        if (viewModelWeeklyCount != null) {
                            viewModelWeeklyCountGetValue = ViewDataBinding.safeUnbox(viewModelWeeklyCount.getValue());
                        }

                        javaLangStringValueOfViewModelWeeklyCountGetValue = String.valueOf(viewModelWeeklyCountGetValue);
            }
        }
        // Writes happen after all reads, each under the same mask as its read, so a view is
        // rewritten only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextBindingAdapters.setText(this.statValue1, javaLangStringValueOfViewModelWeeklyCountGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextBindingAdapters.setText(this.statValue2, javaLangStringValueOfViewModelLongRunsGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextBindingAdapters.setText(this.statValue3, javaLangStringValueOfViewModelPaceGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextBindingAdapters.setText(this.statValue4, javaLangStringValueOfViewModelDistanceGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextBindingAdapters.setText(this.statValue5, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextBindingAdapters.setText(this.statValue6, viewModelCaptionGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextBindingAdapters.setText(this.labelView, viewModelTitleGetValue);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; any other id returns false and leaves the model unchanged.
        if (2 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
