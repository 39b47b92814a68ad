/*
 * Commits the week sheet's pending type choice. It copies pendingWeekType, which
 * WeekTypeSelectedListener sets, into weekType, launches UpdateWeekAction in the planner's
 * viewModelScope, and hides the sheet without waiting for the save.
 */
package app.runmenu;

import android.app.Dialog;
import android.view.View;

import app.planner.PlannerModel;
import app.planner.UpdateWeekAction;
import app.training.Week;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class WeekSaveClickListener implements View.OnClickListener {
    public final Week week;
    public final WeekMenu owner;
    public final BottomSheetDialog menuView;

    @Override
    public final void onClick(View view) {
        Week week = this.week;
        WeekMenu owner = this.owner;
        Dialog menuView = this.menuView;
        int pendingWeekType = week.pendingWeekType;
        // The Week is changed in memory before the coroutine starts, so UpdateWeekAction sees the
        // new type.
        week.weekType = pendingWeekType;
        PlannerModel planner = owner.planner;
        BuildersKt.launch(ViewModelKt.getViewModelScope(planner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateWeekAction(planner, week).invoke(continuation));
        menuView.hide();
    }

    public WeekSaveClickListener(Week week, WeekMenu owner, BottomSheetDialog menuView) {
        this.week = week;
        this.owner = owner;
        this.menuView = menuView;
    }

}
