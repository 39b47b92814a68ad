/*
 * Handles the delete buttons of three bottom sheets. action decides how target and payload are
 * cast: 0 is a RunMenu and a Run, 1 is a Week and a WeekMenu, and anything else is a TodayFragment
 * and a CheckItem. Run and week deletions are launched as coroutines in the planner's
 * viewModelScope, so onClick returns and hides the sheet before they complete.
 */
package app.runmenu;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import app.planner.DeleteRunAction;
import app.planner.DeleteWeekAction;
import app.planner.PlannerModel;
import app.run.Run;
import app.checklist.CheckItem;
import app.training.Week;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.brivilio.runplanner.ui.today.TodayFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Must agree with the runtime types of target and payload; a mismatch throws
     * ClassCastException when clicked.
     */
    public final int action;
    public final Object payload;
    public final Object target;
    public final BottomSheetDialog menuView;

    public MenuClickListener(Object target, Object payload, BottomSheetDialog menuView, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.menuView = menuView;
    }

    @Override
    public final void onClick(View view) {

        switch (this.action) {
            case 0:
                RunMenu owner = (RunMenu) this.target;
                Run run = (Run) this.payload;
                Dialog menuView = this.menuView;
                PlannerModel planner = owner.planner;
                // The coroutine belongs to viewModelScope, so it is cancelled if the PlannerModel
                // is cleared before DeleteRunAction finishes.
                BuildersKt.launch(ViewModelKt.getViewModelScope(planner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteRunAction(planner, run).invoke(continuation));
                menuView.hide();
                break;
            case 1:
                // For action 1 the roles are swapped compared with action 0: target is the Week
                // and payload the owning menu.
                Week week = (Week) this.target;
                WeekMenu owner2 = (WeekMenu) this.payload;
                Dialog menuView2 = this.menuView;
                // A locked week is only logged, and the sheet stays open.
                if (week.isLocked()) {
                    Log.w("[RunPlanner] Planner", "Week " + week.weekId + " is not deletable.");
                } else {
                    PlannerModel planner2 = owner2.planner;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(planner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteWeekAction(week, planner2).invoke(continuation));
                    menuView2.hide();
                }
                break;
            default:
                TodayFragment owner3 = (TodayFragment) this.target;
                CheckItem step = (CheckItem) this.payload;
                Dialog menuView3 = this.menuView;
                int defaultIndex = TodayFragment.DEFAULT_INDEX;
                // The step goes to deletePreRunStep before the sheet is hidden.
                owner3.getModel().deletePreRunStep(step);
                menuView3.hide();
                break;
        }
    }
}
