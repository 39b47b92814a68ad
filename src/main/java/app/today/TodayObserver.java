/*
 * One observer class serves two of the fragment's LiveData streams, and kind chooses between them.
 * Kind 0 expects a list and submits it to the fragment's pre-run adapter. Any other kind ignores
 * the value and makes that adapter redraw every row.
 */
package app.today;

import androidx.lifecycle.Observer;

import com.brivilio.runplanner.ui.today.TodayFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TodayObserver implements Observer {
    // 0: the checklist changed, otherwise: the list only needs redrawing
    public final int kind;
    public final TodayFragment today;

    public TodayObserver(TodayFragment todayFragment, int i) {
        this.kind = i;
        this.today = todayFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch(this.kind) {
            case 0:
                TodayFragment today = this.today;
                List items = (List) obj;
                int i = TodayFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(today, "this$0");
                // A null list is dropped, so the adapter keeps showing the previous list.
                if (items != null) {
                    today.getPreRunAdapter().submitList(items);
                    return;
                }
                return;
            default:
                TodayFragment today2 = this.today;
                Boolean bool = (Boolean) obj;
                int i2 = TodayFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(today2, "this$0");
                // The Boolean itself is never read; any emission triggers a full redraw, which
                // rebinds even rows whose items compare equal.
                today2.getPreRunAdapter().notifyDataSetChanged();
                return;
        }
    }
}
