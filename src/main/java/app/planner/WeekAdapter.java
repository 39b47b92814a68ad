/*
 * Shows each training week as a RecyclerView row, using WeekDiffCallback to decide which rows
 * change. Binding a row shows the week, the summed distance of its runs, and one cell per day.
 * Each day cell shows the run stored under that day index, and today's cell is highlighted in the
 * current week. Every bind creates new listeners. Cells with a run get status cycling on tap and
 * the run menu on long press. Empty cells open the day's run menu. The menu button and icon get
 * the week actions. WeekViewHolder keeps the per-row toast and the colour mapping shared with
 * RunStatusClickListener.
 */
package app.planner;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.settings.AppSettings;
import app.run.Run;
import app.run.RunStatus;
import kotlin.jvm.internal.Intrinsics;
import app.training.Week;
import app.training.WeekWithRuns;
import app.ui.binding.AbstractWeekBinding;
import com.brivilio.runplanner.MainActivity;
import com.brivilio.runplanner.R;
import com.brivilio.runplanner.ui.planner.PlannerFragment;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class WeekAdapter extends ListAdapter {
    public final MainActivity activity;
    public final AppSettings settings;
    public final PlannerFragment planner;

    public WeekAdapter(MainActivity mainActivity, AppSettings appSettings, PlannerFragment plannerFragment) {
        super(new WeekDiffCallback());
        this.activity = mainActivity;
        this.settings = appSettings;
        this.planner = plannerFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int i) {
        // The week's weekId is the row id, the same key WeekDiffCallback uses to match items.
        return ((WeekWithRuns) getItem(i)).getWeek().weekId;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        WeekViewHolder weekViewHolder = (WeekViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(weekViewHolder, "holder");
        Object obj = getItem(i);
        Intrinsics.checkNotNullExpressionValue(obj, "getItem(position)");
        WeekWithRuns weekWithRuns = (WeekWithRuns) obj;
        PlannerFragment plannerFragment = this.planner;
        Intrinsics.checkNotNullParameter(plannerFragment, "planner");
        weekViewHolder.binding.setVariable(6, weekWithRuns.getWeek());
        // executePendingBindings applies the new week right away, not on the next frame, so a
        // recycled row never shows the previous week.
        weekViewHolder.binding.executePendingBindings();
        TextView textView = weekViewHolder.binding.mWeeklyMileage;
        AppSettings appSettings = weekViewHolder.settings;
        Iterator<Run> it2 = weekWithRuns.getRuns().iterator();
        // Sums as double and converts to float once at the end. For example, runs of 5, 8.5 and 12
        // total 25.5, which is then formatted through AppSettings.
        double d = 0.0d;
        while (it2.hasNext()) {
            d += (double) it2.next().distance;
        }
        textView.setText(appSettings.formatDistance((float) d));
        ViewGroup viewGroup = weekViewHolder.binding.mRoot;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.daysWrapper");
        Iterable<Run> runs = weekWithRuns.getRuns();
        // The map capacity is based on the run count, using 10 when the size is unknown, and is
        // never below 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(runs, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // Runs of the week keyed by their day index
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Run run : runs) {
            // If two runs share a weekDay, the later one replaces the earlier, so a cell shows at
            // most one run.
            linkedHashMap.put(run.weekDay, run);
        }
        // java.time numbers days from 1 for Monday to 7 for Sunday.
        DayOfWeek dayOfWeek = LocalDate.now().getDayOfWeek();
        Integer valueOf = dayOfWeek == null ? null : Integer.valueOf(dayOfWeek.getValue());
        int i2 = 0;
        int i3 = 0;
        // i2 is the 0-based cell index used as the run map key, and i5 is i2 + 1 for comparing
        // with the day-of-week value. On a Wednesday (3), cell i2 = 2 is the one highlighted.
        while (i3 < viewGroup.getChildCount()) {
            int i4 = i3 + 1;
            View childAt = viewGroup.getChildAt(i3);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            int i5 = i2 + 1;
            // Guards the index counter against int overflow, in the style of Kotlin's indexed
            // loops.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Each child of the days wrapper must be a ViewGroup containing runItem and runType
            // views.
            ViewGroup viewGroup2 = (ViewGroup) childAt;
            TextView textView2 = (TextView) childAt.findViewById(R.id.runItem);
            TextView textView3 = (TextView) childAt.findViewById(R.id.runType);
            Run run2 = (Run) linkedHashMap.get(Integer.valueOf(i2));
            Intrinsics.checkNotNullExpressionValue(textView2, "runView");
            // With no run for this index, bindRunView clears the text and uses the empty-cell
            // colours.
            weekViewHolder.bindRunView(run2, textView2);
            Intrinsics.checkNotNullExpressionValue(textView3, "runTypeView");
            // A null run clears the type label so a recycled row does not keep another week's
            // label.
            textView3.setText(run2 == null ? null : weekViewHolder.activity.getString(run2.type.label));
            if (run2 != null) {
                int i6 = run2.type.colorRes;
                MainActivity mainActivity = weekViewHolder.activity;
                textView3.setTextColor(ContextCompat.getColor(mainActivity, i6));
            }
            // Highlight today's day in the current week (day values start at 1 for Monday)
            Drawable background;
            if (weekWithRuns.getWeek().isCurrent() && valueOf != null && valueOf.intValue() == i5) {
                MainActivity mainActivity2 = weekViewHolder.activity;
                background = ContextCompat.getDrawable(mainActivity2, R.drawable.today_day);
            } else {
                background = null;
            }
            // The background is set on every cell, null for all but today's, so a recycled row
            // does not keep an old highlight.
            viewGroup2.setBackground(background);
            // Cells with a run get status cycling and the run menu. Empty cells open the run menu
            // for this week and day index on both tap and long press.
            if (run2 != null) {
                textView2.setOnClickListener(new RunStatusClickListener(weekViewHolder, run2, textView2, plannerFragment));
                textView2.setOnLongClickListener(new RunLongClickListener(plannerFragment, run2, textView2));
            } else {
                Week week = weekWithRuns.getWeek();
                textView2.setOnClickListener(new DayClickListener(plannerFragment, week, i2, textView2));
                textView2.setOnLongClickListener(new DayLongClickListener(plannerFragment, week, i2, textView2));
            }
            i2 = i5;
            i3 = i4;
        }
        weekViewHolder.binding.mMenuButton.setOnClickListener(new WeekMenuClickListener(plannerFragment, weekWithRuns));
        // The icon's listener captures i, the position at the time of this bind.
        weekViewHolder.binding.mIcon.setOnClickListener(new AddWeekClickListener(plannerFragment, i, weekWithRuns));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int i2 = AbstractWeekBinding.NONE;
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Inflated with attachToParent false, because RecyclerView adds the row view itself.
        AbstractWeekBinding abstractWeekBinding = (AbstractWeekBinding) ViewDataBinding.inflateInternal(from, R.layout.week_item, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(abstractWeekBinding, "inflate(layoutInflater, parent, false)");
        return new WeekViewHolder(this.activity, this.settings, abstractWeekBinding);
    }

    /**
     * Holds the row binding together with the activity and settings used for formatting and
     * colours.
     */
    public static final class WeekViewHolder extends RecyclerView.ViewHolder {
        public final AbstractWeekBinding binding;
        public final MainActivity activity;
        public final AppSettings settings;
        /**
         * The toast shown for the row's latest status change; RunStatusClickListener cancels and
         * replaces it.
         */
        public Toast toast;

        public WeekViewHolder(MainActivity mainActivity, AppSettings appSettings, AbstractWeekBinding abstractWeekBinding) {
            super(abstractWeekBinding.getRoot());
            Intrinsics.checkNotNullParameter(mainActivity, "activity");
            Intrinsics.checkNotNullParameter(appSettings, "settings");
            this.activity = mainActivity;
            this.settings = appSettings;
            this.binding = abstractWeekBinding;
        }

        /**
         * With a null run, the cell shows no text, white text and a light_grey tint. Text colour
         * is soft_black for COMPLETED, dark_blue for CREATED, and white otherwise. The tint is
         * light_green for COMPLETED, soft_red for INJURY, dark_gray for CANCELED, and light_grey
         * otherwise. For example, a CREATED run shows its formatted distance in dark_blue on
         * light_grey.
         */
        public final void bindRunView(Run run, TextView textView) {
            int i;
            int i2;
            String a = run == null ? null : this.settings.formatDistance(run.distance);
            textView.setText(a);
            RunStatus status = run == null ? null : run.status;
            if (status == null) {
                i = R.color.white;
            } else {
                int ordinal = status.ordinal();
                if (ordinal == 1) {
                    i = R.color.soft_black;
                } else if (ordinal == 0) {
                    i = R.color.dark_blue;
                } else {
                    i = R.color.white;
                }
            }
            MainActivity mainActivity = this.activity;
            textView.setTextColor(ContextCompat.getColor(mainActivity, i));
            if (status == null) {
                i2 = R.color.light_grey;
            } else {
                int ordinal2 = status.ordinal();
                if (ordinal2 == 1) {
                    i2 = R.color.light_green;
                } else if (ordinal2 == 2) {
                    i2 = R.color.soft_red;
                } else if (ordinal2 == 3) {
                    i2 = R.color.dark_gray;
                } else {
                    i2 = R.color.light_grey;
                }
            }
            // The colour state list is resolved against the activity theme, so theme attributes in
            // it apply.
            ColorStateList colorStateList = this.activity.getResources().getColorStateList(i2, this.activity.getTheme());
            Intrinsics.checkNotNullExpressionValue(colorStateList, "activity.resources.getCo…(colorId, activity.theme)");
            textView.setBackgroundTintList(colorStateList);
        }
    }
}
