/*
 * Long-press handler for one checklist row. It opens the fragment's checklist menu for the
 * captured item and position, and returns true so the view treats the long press as handled.
 */
package app.today;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.brivilio.runplanner.ui.today.TodayFragment;
import app.checklist.CheckItem;

public final class CheckItemLongClickListener implements View.OnLongClickListener {
    public final TodayFragment today;
    public final CheckItem checkItem;
    public final int position;

    public CheckItemLongClickListener(TodayFragment today, CheckItem checkItem, int position) {
        this.today = today;
        this.checkItem = checkItem;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        TodayFragment today = this.today;
        CheckItem checkItem = this.checkItem;
        // The position was captured when the row was bound, so it can be stale if rows move
        // without being rebound.
        int position = this.position;
        Intrinsics.checkNotNullParameter(today, "$today");
        Intrinsics.checkNotNullParameter(checkItem, "$checkItem");
        today.showChecklistMenu(checkItem, position);
        return true;
    }
}
