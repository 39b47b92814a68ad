/*
 * Cycles a planned run's status on each tap and reports the change. The run is mutated in place.
 * The status name is shown in a toast, replacing any toast already shown for the row. The cell is
 * recoloured through the holder's bindRunView and bounced with soft_bounce. Finally the run is
 * handed to the planner model's updateRun.
 */
package app.planner;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import app.common.BounceAnimationListener;
import app.run.Run;
import app.run.RunStatus;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppRuntimeException;
import com.brivilio.runplanner.R;
import com.brivilio.runplanner.ui.planner.PlannerFragment;

public final class RunStatusClickListener implements View.OnClickListener {
    public final WeekAdapter.WeekViewHolder holder;
    public final Run run;
    public final TextView dayView;
    public final PlannerFragment planner;

    public RunStatusClickListener(WeekAdapter.WeekViewHolder weekViewHolder, Run run, TextView textView, PlannerFragment plannerFragment) {
        this.holder = weekViewHolder;
        this.run = run;
        this.dayView = textView;
        this.planner = plannerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RunStatus runStatus2;
        int i2;
        WeekAdapter.WeekViewHolder weekViewHolder = this.holder;
        Run run = this.run;
        TextView textView = this.dayView;
        PlannerFragment plannerFragment = this.planner;
        Intrinsics.checkNotNullParameter(weekViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(run, "$run");
        Intrinsics.checkNotNullParameter(textView, "$dayView");
        Intrinsics.checkNotNullParameter(plannerFragment, "$planner");
        Log.i("[RunPlanner] Week", "Changing run status");
        RunStatus runStatus3 = run.status;
        // Throws NullPointerException if the run has no status.
        Intrinsics.checkNotNullParameter(runStatus3, "runStatus");
        // Cycle to the next status: created -> completed -> injury -> canceled -> created
        int ordinal = runStatus3.ordinal();
        // Ordinals 0 to 3 are taken as CREATED, COMPLETED, INJURY and CANCELED, the same order the
        // string mapping below uses. Any higher ordinal throws AppRuntimeException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new AppRuntimeException();
                    }
                    runStatus2 = RunStatus.CREATED;
                } else {
                    runStatus2 = RunStatus.CANCELED;
                }
            } else {
                runStatus2 = RunStatus.INJURY;
            }
        } else {
            runStatus2 = RunStatus.COMPLETED;
        }
        // The Run shared with the row is changed directly, so bindRunView below sees the new
        // status without a rebind.
        run.status = runStatus2;
        Activity activity = weekViewHolder.activity;
        // Example: COMPLETED advances to INJURY, ordinal 2, which selects run_status_injury.
        int ordinal2 = runStatus2.ordinal();
        if (ordinal2 == 0) {
            i2 = R.string.run_status_created;
        } else if (ordinal2 == 1) {
            i2 = R.string.run_status_completed;
        } else if (ordinal2 == 2) {
            i2 = R.string.run_status_injury;
        } else if (ordinal2 == 3) {
            i2 = R.string.run_status_canceled;
        } else {
            throw new AppRuntimeException();
        }
        String statusText = activity.getString(i2);
        Intrinsics.checkNotNullExpressionValue(statusText, "activity.getString(RunSt\u2026.getNiceName(run.status))");
        // The toast is stored on the row's holder and cancelled first, so rapid taps show only the
        // latest status instead of queuing toasts.
        Toast toast = weekViewHolder.toast;
        if (toast != null) {
            toast.cancel();
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast makeText = Toast.makeText(weekViewHolder.activity, statusText, 0);
        weekViewHolder.toast = makeText;
        if (makeText != null) {
            makeText.show();
        }
        // Recolours the text and background tint for the new status.
        weekViewHolder.bindRunView(run, textView);
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fun animate(\n           \u2026tion(animation)\n        }");
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.soft_bounce);
        loadAnimation.setAnimationListener(new BounceAnimationListener(null));
        textView.startAnimation(loadAnimation);
        // The change is persisted last, after the UI already shows the new status.
        plannerFragment.getModel().updateRun(run);
    }
}
