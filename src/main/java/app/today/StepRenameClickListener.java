package app.today;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.coroutines.BuildersKt;
import app.model.CheckItem;
import app.ui.theme.ViewModelScopeKt;
import app.util.Intrinsics;
import com.brivilio.runplanner.ui.today.TodayFragment;

/**
 * Saves the name typed for a step, then hides the steps sheet.
 */
public final class StepRenameClickListener implements View.OnClickListener {
    public final CheckItem step;
    public final EditText nameField;
    public final TodayFragment today;
    public final Integer stepIndex;
    public final BottomSheetDialog stepsMenuView;

    public StepRenameClickListener(CheckItem step, EditText nameField, TodayFragment today, Integer stepIndex, BottomSheetDialog stepsMenuView) {
        this.step = step;
        this.nameField = nameField;
        this.today = today;
        this.stepIndex = stepIndex;
        this.stepsMenuView = stepsMenuView;
    }

    @Override
    public final void onClick(View view) {
        CheckItem step = this.step;
        EditText nameField = this.nameField;
        TodayFragment today = this.today;
        Integer num = this.stepIndex;
        Dialog stepsMenuView = this.stepsMenuView;
        int i = TodayFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(step, "$step");
        Intrinsics.checkNotNullParameter(nameField, "$nameField");
        Intrinsics.checkNotNullParameter(today, "this$0");
        Intrinsics.checkNotNullParameter(stepsMenuView, "$stepsMenuView");
        // The name is written into the step before either coroutine starts, so both save paths see
        // the new text.
        String obj = nameField.getText().toString();
        Intrinsics.checkNotNullParameter(obj, "<set-?>");
        step.name = obj;
        // Pre-run steps are added through the view model's scope, which outlives the view. Other
        // steps are updated in the view lifecycle scope, which is cancelled when the fragment's
        // view is destroyed.
        if (step.isPreRun) {
            TodayModel model = today.getModel();
            BuildersKt.launch(ViewModelScopeKt.getViewModelScope(model), null, 0, new AddStepCoroutine(model, step, null), 3, null);
        } else {
            LifecycleOwner owner = today.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
            BuildersKt.launch(ViewModelScopeKt.getLifecycleScope(owner), null, 0, new UpdateStepCoroutine(today, step, num, null), 3, null);
        }
        // The sheet hides right after launching, without waiting for the save to finish.
        stepsMenuView.hide();
    }
}
