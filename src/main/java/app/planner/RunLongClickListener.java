/*
 * Handles a long press on a planner day cell that holds a run. It opens the fragment's run menu
 * for that run and plays the dialog_enter animation on the cell.
 */
package app.planner;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.common.BounceAnimationListener;
import app.run.Run;
import app.runmenu.RunMenu;
import kotlin.jvm.internal.Intrinsics;
import com.brivilio.runplanner.R;
import com.brivilio.runplanner.ui.planner.PlannerFragment;

public final class RunLongClickListener implements View.OnLongClickListener {
    public final PlannerFragment planner;
    public final Run run;
    public final TextView dayView;

    public RunLongClickListener(PlannerFragment plannerFragment, Run run, TextView textView) {
        this.planner = plannerFragment;
        this.run = run;
        this.dayView = textView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        PlannerFragment plannerFragment = this.planner;
        Run run = this.run;
        TextView textView = this.dayView;
        Intrinsics.checkNotNullParameter(plannerFragment, "$planner");
        Intrinsics.checkNotNullParameter(run, "$run");
        Intrinsics.checkNotNullParameter(textView, "$dayView");
        // runMenu is read at press time, so the fragment only needs it assigned before the first
        // long press, not when the listener is created.
        RunMenu runMenu = plannerFragment.runMenu;
        if (runMenu != null) {
            runMenu.showRunMenu(run);
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "fun animate(\n           \u2026tion(animation)\n        }");
            Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_enter);
            loadAnimation.setAnimationListener(new BounceAnimationListener(null));
            textView.startAnimation(loadAnimation);
            // Returning true consumes the long press, so Android does not also fire
            // RunStatusClickListener's click on the same view.
            return true;
        }
        // This path is reached only when runMenu is null; it throws Kotlin's
        // uninitialized-property exception.
        Intrinsics.throwUninitializedProperty("runMenu");
        throw null;
    }
}
