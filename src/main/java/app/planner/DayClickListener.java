/*
 * Handles taps on two kinds of rows, with kind picking the branch. In the planner, a tap on a day
 * cell with no run opens the fragment's run menu for that week and day index and plays the
 * dialog_enter animation on the cell. On the Today screen, a tap on a checklist item launches
 * toggleCheckedCoroutine in the view lifecycle scope, unless the model's stepSaved is already
 * TRUE. The Object-typed fields hold different types per kind and are cast back in onClick.
 */
package app.planner;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.checklist.CheckItem;
import app.common.BounceAnimationListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.today.ChecklistAdapter;
import app.today.ToggleCheckedCoroutineKt;
import app.training.Week;
import com.brivilio.runplanner.R;
import com.brivilio.runplanner.ui.planner.PlannerFragment;
import com.brivilio.runplanner.ui.today.TodayFragment;

public final class DayClickListener implements View.OnClickListener {
    /**
     * Set to 0 by the planner constructor and 1 by the Today constructor; onClick casts the other
     * fields to match.
     */
    public final int kind;
    public final Object fragment;
    public final Object item;
    /**
     * For kind 0 this is the 0-based day index from WeekAdapter's cell loop; for kind 1 it is the
     * checklist position.
     */
    public final int position;
    /**
     * Holds a TextView for kind 0 and a ChecklistViewHolder for kind 1.
     */
    public final Object target;

    /**
     * WeekAdapter uses this constructor only for day cells that have no run.
     */
    public DayClickListener(PlannerFragment plannerFragment, Week week, int i, TextView textView) {
        this.kind = 0;
        this.fragment = plannerFragment;
        this.item = week;
        this.position = i;
        this.target = textView;
    }

    public DayClickListener(TodayFragment todayFragment, int i, CheckItem checkItem, ChecklistAdapter.ChecklistViewHolder checklistViewHolder) {
        this.kind = 1;
        this.fragment = todayFragment;
        this.position = i;
        this.item = checkItem;
        this.target = checklistViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            PlannerFragment plannerFragment = (PlannerFragment) this.fragment;
            Week week = (Week) this.item;
            int i2 = this.position;
            TextView textView = (TextView) this.target;
            Intrinsics.checkNotNullParameter(plannerFragment, "$planner");
            Intrinsics.checkNotNullParameter(week, "$week");
            Intrinsics.checkNotNullParameter(textView, "$dayView");
            // The menu is shown before the animation starts, so the bounce plays while the menu
            // opens.
            plannerFragment.showRunMenu(week, i2);
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "fun animate(\n           \u2026tion(animation)\n        }");
            Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_enter);
            loadAnimation.setAnimationListener(new BounceAnimationListener(null));
            textView.startAnimation(loadAnimation);
        } else {
            TodayFragment todayFragment = (TodayFragment) this.fragment;
            int i3 = this.position;
            CheckItem checkItem = (CheckItem) this.item;
            ChecklistAdapter.ChecklistViewHolder checklistViewHolder = (ChecklistAdapter.ChecklistViewHolder) this.target;
            int i4 = ChecklistAdapter.ChecklistViewHolder.VIEW_TYPE;
            Intrinsics.checkNotNullParameter(todayFragment, "$today");
            Intrinsics.checkNotNullParameter(checkItem, "$checkItem");
            Intrinsics.checkNotNullParameter(checklistViewHolder, "this$0");
            // The item's label view is passed into the coroutine along with the item and its
            // position.
            TextView textView2 = checklistViewHolder.binding.label;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.checklistItem");
            // areEqual(null, TRUE) is false, so a null or false stepSaved still allows toggling;
            // only TRUE blocks it.
            if (!Intrinsics.areEqual(todayFragment.getModel().stepSaved.getValue(), Boolean.TRUE)) {
                LifecycleOwner lifecycleOwner = todayFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
                // lifecycleScope cancels this coroutine if the fragment's view is destroyed before
                // it finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ToggleCheckedCoroutineKt.toggleCheckedCoroutine(checkItem, todayFragment, i3, textView2, continuation));
            }
        }
    }
}
