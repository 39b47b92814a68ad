/*
 * Implements three LiveData observers in one class, with kind choosing the behaviour on each
 * emission. Kind 0 submits a week list to a WeekAdapter. Kind 1 redraws the profile's long runs
 * chart. Any other kind checks whether every checklist step is ticked and writes the result to the
 * Today model's stepSaving. The target object must match the kind, because onChanged casts it
 * without checking.
 */
package app.planner;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;

import app.chart.ChartRenderer;
import app.checklist.CheckItem;
import kotlin.jvm.internal.Intrinsics;
import com.brivilio.runplanner.ui.planner.PlannerFragment;
import com.brivilio.runplanner.ui.profile.ProfileFragment;
import com.brivilio.runplanner.ui.today.TodayFragment;

import java.util.Iterator;
import java.util.List;

public final class DataObserver implements Observer {
    /**
     * Fixed at construction. The value 0 expects a WeekAdapter target, 1 a ProfileFragment, and
     * any other value a TodayFragment; a mismatched target fails with ClassCastException on the
     * first emission.
     */
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public DataObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i == 0) {
            ListAdapter adapter = (WeekAdapter) this.target;
            List list = (List) obj;
            int i2 = PlannerFragment.DEFAULT_POSITION;
            Intrinsics.checkNotNullParameter(adapter, "$adapter");
            // A null emission is ignored, so the adapter keeps showing its current rows.
            if (list != null) {
                adapter.submitList(list);
            }
        } else if (i == 1) {
            ProfileFragment profileFragment = (ProfileFragment) this.target;
            List list2 = (List) obj;
            int i3 = ProfileFragment.DEFAULT_POSITION;
            Intrinsics.checkNotNullParameter(profileFragment, "this$0");
            ChartRenderer chartRenderer = profileFragment.longRunsChart;
            // If the fragment has not yet assigned longRunsChart, this throws Kotlin's
            // uninitialized-property exception instead of drawing.
            if (chartRenderer != null) {
                chartRenderer.drawEntries(list2);
            } else {
                Intrinsics.throwUninitializedProperty("longRunsChart");
                throw null;
            }
        } else {
            TodayFragment todayFragment = (TodayFragment) this.target;
            List<CheckItem> list3 = (List) obj;
            int i4 = TodayFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(todayFragment, "this$0");
            MutableLiveData<Boolean> allChecked = todayFragment.getModel().stepSaving;
            // Unlike kind 0, a null step list throws here instead of being skipped.
            Intrinsics.checkNotNullExpressionValue(list3, "steps");
            // An empty list counts as all checked and gives true. For [checked, unchecked,
            // checked], the loop stops at the second item and gives false.
            boolean z2 = true;
            if (!list3.isEmpty()) {
                Iterator<CheckItem> it = list3.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (!it.next().checked) {
                        z2 = false;
                        break;
                    }
                }
            }
            // setValue must run on the main thread, which is where LiveData delivers observer
            // callbacks.
            allChecked.setValue(Boolean.valueOf(z2));
        }
    }
}
