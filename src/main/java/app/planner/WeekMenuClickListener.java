/*
 * Opens a bottom sheet for editing a week when its menu button is tapped. The sheet binds the
 * row's own Week object and sets up the type spinner through the fragment's WeekMenu. It wires the
 * spinner, save and delete controls to that week, the menu and the dialog. Any exception while
 * building or showing the sheet is logged through WeekMenu, so the tap does not crash the app.
 */
package app.planner;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.runmenu.MenuClickListener;
import app.runmenu.WeekMenu;
import app.runmenu.WeekSaveClickListener;
import app.runmenu.WeekTypeSelectedListener;
import kotlin.jvm.internal.Intrinsics;
import app.training.Week;
import app.training.WeekWithRuns;
import app.ui.binding.AbstractEditWeekBinding;
import com.brivilio.runplanner.R;
import com.brivilio.runplanner.ui.planner.PlannerFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class WeekMenuClickListener implements View.OnClickListener {
    public final PlannerFragment planner;
    /**
     * Captured at bind time; the sheet edits the Week inside it, not a copy made here.
     */
    public final WeekWithRuns weeklyRuns;

    public WeekMenuClickListener(PlannerFragment plannerFragment, WeekWithRuns weekWithRuns) {
        this.planner = plannerFragment;
        this.weeklyRuns = weekWithRuns;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlannerFragment plannerFragment = this.planner;
        WeekWithRuns weekWithRuns = this.weeklyRuns;
        Intrinsics.checkNotNullParameter(plannerFragment, "$planner");
        Intrinsics.checkNotNullParameter(weekWithRuns, "$weeklyRuns");
        Week week = weekWithRuns.getWeek();
        // weekMenu is read on each click; if the fragment never assigned it, Kotlin's
        // uninitialized-property exception is thrown outside the try block.
        WeekMenu weekMenu = plannerFragment.weekMenu;
        if (weekMenu != null) {
            try {
                // A new dialog is built on every tap, using the menu's activity as its context.
                BottomSheetDialog dialog = new BottomSheetDialog(weekMenu.activity);
                LayoutInflater layoutInflater = weekMenu.inflater;
                int i = AbstractEditWeekBinding.NONE;
                DataBindingComponent component = DataBindingUtil.getDefaultComponent();
                // Inflated with no parent because the root becomes the dialog's content view
                // below.
                AbstractEditWeekBinding abstractEditWeekBinding = (AbstractEditWeekBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.week_menu, null, false, null);
                Intrinsics.checkNotNullExpressionValue(abstractEditWeekBinding, "inflate(layoutInflater, null, false)");
                // The binding, the spinner listener and both buttons all receive this same Week
                // instance.
                abstractEditWeekBinding.setWeek(week);
                dialog.setContentView(abstractEditWeekBinding.getRoot());
                weekMenu.setupWeekTypeSpinner(abstractEditWeekBinding.mTypeSpinner, week);
                abstractEditWeekBinding.mTypeSpinner.setOnItemSelectedListener(new WeekTypeSelectedListener(week, weekMenu));
                // Save and delete listeners get the dialog along with the week and menu.
                abstractEditWeekBinding.mSubmitButton.setOnClickListener(new WeekSaveClickListener(week, weekMenu, dialog));
                abstractEditWeekBinding.mDeleteButton.setOnClickListener(new MenuClickListener(week, weekMenu, dialog, 1));
                dialog.show();
            } catch (Exception e) {
                // Logs the failure with its message instead of rethrowing it.
                weekMenu.logError("Could not show week menu", e);
            }
        } else {
            Intrinsics.throwUninitializedProperty("weekMenu");
            throw null;
        }
    }
}
