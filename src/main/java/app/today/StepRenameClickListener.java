/*
 * Save action of a step-editing sheet. On click it copies the text field into the step's name,
 * saves the step in a coroutine, and then hides the sheet. A new step is inserted through
 * addStepCoroutine in the view model's scope. An existing step is updated through
 * updateStepCoroutine in the view's lifecycle scope together with its index.
 */
package app.today;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.checklist.CheckItem;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.brivilio.runplanner.ui.today.TodayFragment;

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
        String obj = nameField.getText().toString();
        Intrinsics.checkNotNullParameter(obj, "<set-?>");
        // The name is written onto the step object itself before saving, so every holder of this
        // same object sees the new name at once.
        step.name = obj;
        if (step.isNew) {
            TodayModel model = today.getModel();
            // The view model scope is cancelled only when the model is cleared, so the insert is
            // not tied to the fragment's view.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AddStepCoroutineKt.addStepCoroutine(model, step, continuation));
        } else {
            LifecycleOwner owner = today.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
            // The lifecycle scope is cancelled when the view's lifecycle is destroyed; num is a
            // nullable Integer and is passed on as is.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> UpdateStepCoroutineKt.updateStepCoroutine(today, step, num, continuation));
        }
        // Runs as soon as the launch returns, because launch does not wait for the save to finish.
        stepsMenuView.hide();
    }
}
