/*
 * Binds race weeks into RecyclerView cards. ListAdapter diffs each submitted list with
 * WeekDiffCallback, and onCreateViewHolder inflates race_item into a RunDayBinding.
 * onBindViewHolder finds the week's first RACE run and uses it to pick the day, the subtitle and
 * the status. The AppSettings built from the given preferences formats the distances.
 */
package races;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brivilio.runplanner.R;

import java.time.LocalDate;

import app.planner.WeekDiffCallback;
import app.run.Run;
import app.run.RunType;
import app.run.RunTypeData;
import app.settings.AppSettings;
import app.training.Week;
import app.training.WeekWithRuns;
import app.ui.binding.RunDayBinding;
import schedule.RunDay;

/**
 * One card per race week: the race day, the race run's title and distance, and the days left or,
 * once the day has come, the run's status.
 */
public final class RaceAdapter extends ListAdapter<WeekWithRuns, RaceAdapter.RaceViewHolder> {
    // In RunStatus order: created, completed, injury, canceled.
    public static final int[] STATUS_TEXTS = {
            R.string.run_status_created,
            R.string.run_status_completed,
            R.string.run_status_injury,
            R.string.run_status_canceled
    };

    public final Context context;
    public final AppSettings settings;

    public RaceAdapter(Context context, SharedPreferences sharedPreferences) {
        super(new WeekDiffCallback());
        this.context = context;
        this.settings = new AppSettings(sharedPreferences);
    }

    @Override
    public RaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RunDayBinding binding = ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.race_item, parent, false, null);
        return new RaceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RaceViewHolder holder, int position) {
        WeekWithRuns race = getItem(position);
        Week week = race.getWeek();
        Run raceRun = null;
        // Only the first run of type RACE counts. Later ones are ignored, and a week without one
        // leaves raceRun null.
        for (Run run : race.getRuns()) {
            if (run.type == RunType.RACE) {
                raceRun = run;
                break;
            }
        }
        // The race run's day, or the week's Monday while the week holds no race run.
        long day = week.date + (raceRun == null ? 0 : raceRun.weekDay);
        RunTypeData typeData = RunType.Companion.getData(RunType.RACE);

        RunDayBinding binding = holder.binding;
        binding.setVariable(3, new RunDay(day));
        // Applies the pending RunDay binding at once, before the views are set directly below.
        binding.executePendingBindings();
        binding.mImage.setImageResource(typeData.iconRes);
        // A null or empty note falls back to the race type's title.
        boolean named = week.note != null && !week.note.isEmpty();
        binding.mTitle.setText(named ? week.note : context.getString(typeData.titleRes));
        binding.mSubtitle.setText(raceRun == null ? null : settings.formatDistance(raceRun.distance));
        // For example, a week dated epoch day 20000 with its race on weekDay 5 gives day 20005; if
        // today is 20002, daysLeft is 3 and the card reads In 3 days.
        long daysLeft = day - LocalDate.now().toEpochDay();
        if (daysLeft > 0) {
            binding.mStatus.setText("In " + daysLeft + " days");
        } else {
            // On race day (daysLeft 0) or later, the run's status replaces the countdown, and
            // without a race run the status is cleared. STATUS_TEXTS is indexed by the status
            // ordinal, so it must keep RunStatus's length as well as its order.
            binding.mStatus.setText(raceRun == null ? null : context.getString(STATUS_TEXTS[raceRun.status.ordinal()]));
        }
    }

    /**
     * Holds the binding so onBindViewHolder can reach its views directly.
     */
    public static final class RaceViewHolder extends RecyclerView.ViewHolder {
        public final RunDayBinding binding;

        public RaceViewHolder(RunDayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
