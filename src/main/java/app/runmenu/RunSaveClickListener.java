package app.runmenu;

import android.app.Dialog;
import android.view.View;

import app.planner.AddRunAction;
import app.planner.PlannerModel;
import app.run.Run;
import app.ui.binding.AbstractRunFormBinding;

import com.google.android.material.bottomsheet.a_2;

/**
 * Save button of the run sheet: copies the form values into run, then adds or updates it in the
 * planner.
 */
public final class RunSaveClickListener implements View.OnClickListener {
    public final Run run;
    public final AbstractRunFormBinding binding;
    public final RunMenu owner;
    public final a_2 menuView;

    @Override
    public final void onClick(View view) {
        Run run = this.run;
        AbstractRunFormBinding binding = this.binding;
        RunMenu owner = this.owner;
        Dialog menuView = this.menuView;
        run.distance = binding.mDistanceInput.getValue();
        // The spinner choice becomes runType only here. Closing the sheet without saving leaves
        // runType as it was.
        run.runType = run.selectedRunType;
        // When extraFlag is set, the run goes through AddRunAction. Otherwise the planner updates
        // it in place.
        if (run.extraFlag) {
            PlannerModel planner = owner.planner;
            s4.e_2.l(v.d_2.h(planner), null, 0, new AddRunAction(planner, run, null), 3, null);
        } else {
            owner.planner.updateRun(run);
        }
        menuView.hide();
    }

    public RunSaveClickListener(Run run, AbstractRunFormBinding binding, RunMenu owner, a_2 menuView) {
        this.run = run;
        this.binding = binding;
        this.owner = owner;
        this.menuView = menuView;
    }
}
