/*
 * Mapping function with two modes chosen by kind, used as a LiveData transform. Kind 0 turns an
 * incoming date into LiveData of the runs stored for the current weekday of this week, read as a
 * Flow from the repository's DAO. Any other kind turns a Run into its distance text through the
 * model's settings, and falls back to "0".
 */
package app.today;

import androidx.lifecycle.FlowLiveDataConversions;

import androidx.arch.core.util.Function;
import app.run.Run;
import kotlin.jvm.internal.Intrinsics;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

public final class WeekDataMapper implements Function {
    // 0: date to this week's runs, otherwise: run to its formatted distance
    public final int kind;
    public final TodayModel viewModel;

    public WeekDataMapper(TodayModel todayModel, int i) {
        this.kind = i;
        this.viewModel = todayModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                TodayModel model = this.viewModel;
                LocalDate date = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(model, "this$0");
                // The incoming date is not used; the week and the day are always taken from the
                // current date.
                LocalDate weekStart = LocalDate.now();
                // previous() never returns the given day itself, so a Monday is kept as is and any
                // other day steps back to the last Monday; for example, Wednesday the 10th becomes
                // Monday the 8th.
                if (!(weekStart.getDayOfWeek() == DayOfWeek.MONDAY)) {
                    weekStart = weekStart.with(TemporalAdjusters.previous(DayOfWeek.MONDAY));
                    Intrinsics.checkNotNullExpressionValue(weekStart, "today.with(\n            …          )\n            )");
                }
                long epochDay = weekStart.toEpochDay();
                // Converts the weekday to 0 for Monday through 6 for Sunday, because getValue
                // counts from 1.
                int value = LocalDate.now().getDayOfWeek().getValue() - 1;
                return FlowLiveDataConversions.asLiveData(model.getRepository().getDao().observeRunsForWeekDay(epochDay, value));
            default:
                TodayModel runModel = this.viewModel;
                Run run = (Run) obj;
                Intrinsics.checkNotNullParameter(runModel, "this$0");
                if (run != null) {
                    String distance = runModel.getSettings().formatDistance(run.distance);
                    if (distance != null) {
                        return distance;
                    }
                }
                // Used both for a null run and for a null formatted distance.
                return "0";
        }
    }
}
