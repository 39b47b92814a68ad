package app.planner;

import androidx.recyclerview.widget.DiffUtil;

import app.runtime.Intrinsics;
import app.training.WeekWithRuns;

/**
 * Diff rules for week rows.
 */
public final class WeekDiffCallback extends DiffUtil.ItemCallback {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean a(Object obj, Object obj2) {
        return Intrinsics.areEqual((WeekWithRuns) obj, (WeekWithRuns) obj2);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean b(Object obj, Object obj2) {
        WeekWithRuns weekWithRuns = (WeekWithRuns) obj;
        WeekWithRuns weekWithRuns2 = (WeekWithRuns) obj2;
        return weekWithRuns.getWeek().id == weekWithRuns2.getWeek().id;
    }
}
