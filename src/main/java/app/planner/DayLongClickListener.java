/*
 * Handles a long press on an empty planner day cell the same way as a tap. It opens the fragment's
 * run menu for the week and day index, then plays the dialog_enter animation on the cell.
 */
package app.planner;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.common.BounceAnimationListener;
import kotlin.jvm.internal.Intrinsics;
import app.training.Week;
import com.brivilio.runplanner.R;
import com.brivilio.runplanner.ui.planner.PlannerFragment;

public final class DayLongClickListener implements View.OnLongClickListener {
    public final PlannerFragment planner;
    public final Week week;
    /**
     * The 0-based index of the day cell within the week row, as used for WeekAdapter's run map
     * keys.
     */
    public final int day;
    public final TextView dayView;

    public DayLongClickListener(PlannerFragment plannerFragment, Week week, int i, TextView textView) {
        this.planner = plannerFragment;
        this.week = week;
        this.day = i;
        this.dayView = textView;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        PlannerFragment plannerFragment = this.planner;
        Week week = this.week;
        int i = this.day;
        TextView textView = this.dayView;
        // These checks throw NullPointerException if any value captured at bind time is null.
        Intrinsics.checkNotNullParameter(plannerFragment, "$planner");
        Intrinsics.checkNotNullParameter(week, "$week");
        Intrinsics.checkNotNullParameter(textView, "$dayView");
        plannerFragment.showRunMenu(week, i);
        Context context = textView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fun animate(\n           \u2026tion(animation)\n        }");
        // Each long press loads a new Animation instance, so repeated presses restart the effect
        // from the beginning.
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_enter);
        loadAnimation.setAnimationListener(new BounceAnimationListener(null));
        textView.startAnimation(loadAnimation);
        // Returning true consumes the long press, so DayClickListener on the same view does not
        // open the run menu a second time.
        return true;
    }
}
