/*
 * Saves the run form when submit is tapped. It copies the distance input and the spinner's pending
 * type into the Run, saves it through the planner, and hides the sheet.
 */
package app.runmenu;

import android.app.Dialog;
import android.view.View;

import app.planner.AddRunAction;
import app.planner.PlannerModel;
import app.run.Run;
import app.ui.binding.AbstractRunFormBinding;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class RunSaveClickListener implements View.OnClickListener {
    public final Run run;
    public final AbstractRunFormBinding binding;
    public final RunMenu owner;
    public final BottomSheetDialog menuView;

    @Override
    public final void onClick(View view) {
        Run run = this.run;
        AbstractRunFormBinding binding = this.binding;
        RunMenu owner = this.owner;
        Dialog menuView = this.menuView;
        run.distance = binding.mDistanceInput.getValue();
        // selectedRunType is the value RunTypeSelectedListener last stored; run.type changes only
        // here.
        run.type = run.selectedRunType;
        // Runs with extraFlag go through AddRunAction in viewModelScope and finish after the sheet
        // is hidden; the others are saved by a direct updateRun call.
        if (run.extraFlag) {
            PlannerModel planner = owner.planner;
            BuildersKt.launch(ViewModelKt.getViewModelScope(planner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AddRunAction(planner, run).invoke(continuation));
        } else {
            owner.planner.updateRun(run);
        }
        menuView.hide();
    }

    public RunSaveClickListener(Run run, AbstractRunFormBinding binding, RunMenu owner, BottomSheetDialog menuView) {
        this.run = run;
        this.binding = binding;
        this.owner = owner;
        this.menuView = menuView;
    }
}
