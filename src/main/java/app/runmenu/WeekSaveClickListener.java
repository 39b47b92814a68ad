package app.runmenu;

import android.app.Dialog;
import android.view.View;

import app.planner.PlannerModel;
import app.planner.UpdateWeekAction;
import app.training.Week;

import com.google.android.material.bottomsheet.a_2;

/**
 * Save button of the week sheet.
 */
public final class WeekSaveClickListener implements View.OnClickListener {
    public final Week week;
    public final WeekMenu owner;
    public final a_2 menuView;

    @Override
    public final void onClick(View view) {
        Week week = this.week;
        WeekMenu owner = this.owner;
        Dialog menuView = this.menuView;
        int pendingWeekType = week.pendingWeekType;
        // The spinner choice is kept in pendingWeekType and copied to weekType only here. Closing
        // without saving leaves weekType unchanged.
        week.weekType = pendingWeekType;
        PlannerModel planner = owner.planner;
        s4.e_2.l(v.d_2.h(planner), null, 0, new UpdateWeekAction(planner, week, null), 3, null);
        menuView.hide();
    }

    public WeekSaveClickListener(Week week, WeekMenu owner, a_2 menuView) {
        this.week = week;
        this.owner = owner;
        this.menuView = menuView;
    }

}
