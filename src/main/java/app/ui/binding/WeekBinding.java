/*
 * Binds a week card to a Week and owns seven included day bindings, one per included layout in the
 * days row. setVariable with id 6 stores the week and sets bit 0x1, and invalidateAll sets 0x2 and
 * also invalidates every day binding. executeBindings derives the week's type label and color, the
 * date range text and typeface, and the flags passed to setGone for the row, icon and type label,
 * then flushes the seven children. mDirtyFlags is the parent's pending state, guarded by
 * synchronizing on the binding; each child tracks its own.
 */
package app.ui.binding;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivilio.runplanner.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import app.adapters.TextBindingAdapters;
import mapping.WeekTypeMapper;
import app.training.Week;
import app.viewutil.BindingAdapters;
import app.util.AppRuntimeException;

public class WeekBinding extends AbstractWeekBinding  {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 14 slots. Slot 4 is the days row, and its seven run_day includes are bound
        // into slots 5 to 11, which the constructor reads as mDay0 to mDay6.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.layouts[4] = new String[] {"run_day","run_day","run_day","run_day","run_day","run_day","run_day"};
        sIncludes.indexes[4] = new int[] {5,6,7,8,9,10,11};
        sIncludes.layoutIds[4] = new int[] {com.brivilio.runplanner.R.layout.run_day,
                    com.brivilio.runplanner.R.layout.run_day,
                    com.brivilio.runplanner.R.layout.run_day,
                    com.brivilio.runplanner.R.layout.run_day,
                    com.brivilio.runplanner.R.layout.run_day,
                    com.brivilio.runplanner.R.layout.run_day,
                    com.brivilio.runplanner.R.layout.run_day};
        // The mileage text and the menu button are found by id at slots 12 and 13; the other views
        // come from slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weekly_mileage, 12);
        sViewsWithIds.put(R.id.week_menu_btn, 13);
    }
    // views
    public final AbstractRunItemBinding mDay0;
    public final AbstractRunItemBinding mDay1;
    public final AbstractRunItemBinding mDay2;
    public final AbstractRunItemBinding mDay3;
    public final AbstractRunItemBinding mDay4;
    public final AbstractRunItemBinding mDay5;
    public final AbstractRunItemBinding mDay6;

    public WeekBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WeekBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.mRoot.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        // Each day slot holds the binding created for that include. setContainedBinding ties it to
        // this parent binding, and a null slot is not registered.
        this.mDay0 = (AbstractRunItemBinding) bindings[5];
        if (this.mDay0 != null) {
            setContainedBinding(this.mDay0);
        }
        this.mDay1 = (AbstractRunItemBinding) bindings[6];
        if (this.mDay1 != null) {
            setContainedBinding(this.mDay1);
        }
        this.mDay2 = (AbstractRunItemBinding) bindings[7];
        if (this.mDay2 != null) {
            setContainedBinding(this.mDay2);
        }
        this.mDay3 = (AbstractRunItemBinding) bindings[8];
        if (this.mDay3 != null) {
            setContainedBinding(this.mDay3);
        }
        this.mDay4 = (AbstractRunItemBinding) bindings[9];
        if (this.mDay4 != null) {
            setContainedBinding(this.mDay4);
        }
        this.mDay5 = (AbstractRunItemBinding) bindings[10];
        if (this.mDay5 != null) {
            setContainedBinding(this.mDay5);
        }
        this.mDay6 = (AbstractRunItemBinding) bindings[11];
        if (this.mDay6 != null) {
            setContainedBinding(this.mDay6);
        }
        this.mDateRange.setTag(null);
        this.mIcon.setTag(null);
        this.mWeekType.setTag(null);
        // The root tag is set once every field is assigned, and invalidateAll comes last because
        // it calls into all seven day bindings.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 replaces the parent's pending bits. Each child then flags its own full
                // refresh, so one invalidation refreshes the whole card.
                mDirtyFlags = 0x2L;
        }
        mDay0.invalidateAll();
        mDay1.invalidateAll();
        mDay2.invalidateAll();
        mDay3.invalidateAll();
        mDay4.invalidateAll();
        mDay5.invalidateAll();
        mDay6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any day binding counts as pending for the week. The children are checked
        // in day order, stopping at the first one found.
        if (mDay0.hasPendingBindings()) {
            return true;
        }
        if (mDay1.hasPendingBindings()) {
            return true;
        }
        if (mDay2.hasPendingBindings()) {
            return true;
        }
        if (mDay3.hasPendingBindings()) {
            return true;
        }
        if (mDay4.hasPendingBindings()) {
            return true;
        }
        if (mDay5.hasPendingBindings()) {
            return true;
        }
        if (mDay6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Week week = mWeek;
        // Both bits lead to the same full update: 0x1 from setVariable when the week changes, and
        // 0x2 from invalidateAll.
        long weekDirtyFlags = dirtyFlags & 0x3L;
        java.lang.String dateRangeText = null;
        int weekTypeText;
        boolean hideWeekType;
        boolean hideRunDays;
        int weekTypeColor;
        Typeface dateRangeTypeface;
        boolean weekCurrent;
        if (weekDirtyFlags != 0) {
            int weekType;
            int weekTypeColorRes;
            boolean weekIsLocked;
                if (week != null) {
                    weekCurrent = week.isCurrent();

                    // WeekTypeMapper.ordinal maps the stored weekType to 0 to 4, and each value
                    // picks a label string. Any other ordinal throws AppRuntimeException during
                    // the bind pass.
                    switch(WeekTypeMapper.ordinal(week.weekType)) {
                        case 0: {
                            weekTypeText = R.string.week_type_training;
                            break;
                        }
                        case 1: {
                            weekTypeText = R.string.week_type_recovery;
                            break;
                        }
                        case 2: {
                            weekTypeText = R.string.week_type_tapering;
                            break;
                        }
                        case 3: {
                            weekTypeText = R.string.week_type_no_running;
                            break;
                        }
                        case 4: {
                            weekTypeText = R.string.week_type_race;
                            break;
                        }
                        default: {
                            throw new AppRuntimeException();
                        }
                    }
                    weekType = week.weekType;
                    weekTypeColorRes = R.color.grey;

                    // Colors by ordinal: 0 and 3 grey, 1 orange, 2 flat_green, 4 dark_red. An
                    // out-of-range ordinal throws here too.
                    switch(WeekTypeMapper.ordinal(weekType)) {
                        case 0: {
                            weekTypeColorRes = R.color.grey;
                            break;
                        }
                        case 1: {
                            weekTypeColorRes = R.color.orange;
                            break;
                        }
                        case 2: {
                            weekTypeColorRes = R.color.flat_green;
                            break;
                        }
                        case 3: {
                            weekTypeColorRes = R.color.grey;
                            break;
                        }
                        case 4: {
                            weekTypeColorRes = R.color.dark_red;
                            break;
                        }
                        default: {
                            throw new AppRuntimeException();
                        }
                    }
                    weekIsLocked = week.isLocked();

                    // week.date and getEndDate() are day counts since the epoch. Both ends use
                    // pattern d MMM and are joined by a bullet with a space on each side.
                    java.lang.String weekStartDateToString = LocalDate.ofEpochDay(week.date).format(DateTimeFormatter.ofPattern("d MMM"));
                    java.lang.String weekEndDateToString = LocalDate.ofEpochDay(week.getEndDate()).format(DateTimeFormatter.ofPattern("d MMM"));

                    dateRangeText = (weekStartDateToString + " • " + weekEndDateToString);
                }
                else {
                    // With no week, the texts and ids fall back to null and zero and the flags to
                    // false.
                    dateRangeText = null;
                    weekIsLocked = false;
                    weekTypeColorRes = 0;
                    weekCurrent = false;
                    weekType = 0;
                    weekTypeText = 0;
                }
            if(weekDirtyFlags != 0) {
                if(weekIsLocked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // These compare the raw weekType, not the ordinal used above. A stored value of 1
                // passes true to setGone for the type label, and 4 does so for the days row.
                hideWeekType = weekType == 1;
                hideRunDays = weekType == 4;
                // The color resource is resolved through the root view's Context, and a locked
                // week gets a bold date range.
                weekTypeColor = getRoot().getContext().getColor(weekTypeColorRes);
                dateRangeTypeface = ((weekIsLocked) ? (Typeface.DEFAULT_BOLD) : (Typeface.DEFAULT));
        }
        else {
            dateRangeTypeface = null;
            weekCurrent = false;
            weekTypeColor = 0;
            hideWeekType = false;
            hideRunDays = false;
            weekTypeText = 0;
        }
        // All parent view updates run together whenever either bit is set. isCurrent() goes
        // straight to setGone for the icon, so a current week passes true.
        if ((dirtyFlags & 0x3L) != 0) {

                BindingAdapters.setGone(mRoot, hideRunDays);
            TextBindingAdapters.setText(mDateRange, dateRangeText);
            this.mDateRange.setTypeface(dateRangeTypeface);
            BindingAdapters.setGone(mIcon, weekCurrent);
                BindingAdapters.setGone(mWeekType, hideWeekType);
            // setText with an int reads the value as a string resource id, here the label chosen
            // by the ordinal switch.
            this.mWeekType.setBackground(new ColorDrawable(weekTypeColor));
            this.mWeekType.setText(weekTypeText);
        }
        // The children are flushed after the parent's own views, in day order, on every pass, even
        // when the parent had no dirty bits.
        mDay0.executePendingBindings();
        mDay1.executePendingBindings();
        mDay2.executePendingBindings();
        mDay3.executePendingBindings();
        mDay4.executePendingBindings();
        mDay5.executePendingBindings();
        mDay6.executePendingBindings();
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x2 before
     * any bind pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // There is no setter here, unlike EditWeekBinding. The week is stored directly,
            // flagged with 0x1 and announced as property 6 before a rebind is requested.
            if (6 == variableId) {
                this.mWeek = (Week) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(6);
                requestRebind();
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }
}
