package app.planner;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;
import app.training.WeekWithRuns;

/**
 * Diff rules for week rows.
 */
public final class WeekDiffCallback extends DiffUtil.ItemCallback {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(Object obj, Object obj2) {
        // The run and week sheets change the shown Run and Week objects in place before saving, so
        // equal contents do not mean the row shows them: only the very same object is left as is.
        return obj == obj2;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(Object obj, Object obj2) {
        WeekWithRuns weekWithRuns = (WeekWithRuns) obj;
        WeekWithRuns weekWithRuns2 = (WeekWithRuns) obj2;
        return weekWithRuns.getWeek().weekId == weekWithRuns2.getWeek().weekId;
    }
}
