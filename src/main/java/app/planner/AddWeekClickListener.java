/*
 * Bridges a tap on a week row's icon to a coroutine: WeekAdapter creates one instance on each
 * bind, and onClick passes the stored fragment, week and position to AddWeekAfterAction.
 */
package app.planner;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.training.WeekWithRuns;
import com.brivilio.runplanner.ui.planner.PlannerFragment;

/**
 * Handles a tap on the week row's icon. It starts AddWeekAfterAction with the row's week and the
 * adapter position captured at bind time, in the fragment's view lifecycle scope.
 */
public final class AddWeekClickListener implements View.OnClickListener {
    public final PlannerFragment planner;
    /**
     * This is the adapter position from the bind that created this listener; it is not looked up
     * again on click.
     */
    public final int position;
    public final WeekWithRuns weeklyRuns;

    public AddWeekClickListener(PlannerFragment plannerFragment, int i, WeekWithRuns weekWithRuns) {
        this.planner = plannerFragment;
        this.position = i;
        this.weeklyRuns = weekWithRuns;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlannerFragment plannerFragment = this.planner;
        int i = this.position;
        WeekWithRuns weekWithRuns = this.weeklyRuns;
        // Kotlin's checkNotNullParameter throws NullPointerException if the fragment or week
        // captured at bind time is null.
        Intrinsics.checkNotNullParameter(plannerFragment, "$planner");
        Intrinsics.checkNotNullParameter(weekWithRuns, "$weeklyRuns");
        // Using the view's lifecycle rather than the fragment's ties the coroutine to the
        // fragment's view, so lifecycleScope cancels it when that view is destroyed.
        LifecycleOwner lifecycleOwner = plannerFragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        // With CoroutineStart.DEFAULT the block is scheduled at once and onClick returns without
        // waiting for the action to finish.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AddWeekAfterAction(weekWithRuns, plannerFragment, i).invoke(continuation));
    }
}
