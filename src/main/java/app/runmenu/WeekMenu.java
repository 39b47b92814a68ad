/*
 * Holds what the week sheet's listeners need: the activity for strings and adapters, an inflater,
 * and the planner. WeekSaveClickListener and MenuClickListener action 1 reach the planner through
 * this object as owner. setupWeekTypeSpinner fills the week-type spinner and preselects the week's
 * saved type, and logError is what WeekTypeSelectedListener calls on failure.
 */
package app.runmenu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.planner.PlannerModel;
import app.training.Week;
import mapping.WeekTypeMapper;
import kotlin.NoWhenBranchMatchedException;

import com.brivilio.runplanner.MainActivity;
import com.brivilio.runplanner.R;

import java.util.ArrayList;

public final class WeekMenu {
    public final MainActivity activity;
    public final LayoutInflater inflater;
    public final PlannerModel planner;

    public WeekMenu(MainActivity mainActivity, LayoutInflater layoutInflater, PlannerModel planner) {
        this.activity = mainActivity;
        this.inflater = layoutInflater;
        this.planner = planner;
    }


    /**
     * Adds one label per entry of WeekTypeMapper.inSheetOrder(), in that order, so positions match
     * WeekTypeSelectedListener. Then selects the label for week.weekType. spinner may be null.
     */
    public final void setupWeekTypeSpinner(Spinner spinner, Week week) {
        if (spinner != null) {
            spinner.setPrompt("Week type");
        }
        Context _ctx = this.activity;
        // Each entry is a week-type value; WeekTypeMapper.ordinal turns it into the label index
        // switched on below.
        final int[] weekTypes = WeekTypeMapper.inSheetOrder();
        ArrayList labels = new ArrayList(weekTypes.length);
        for (int i : weekTypes) {
            // Display name of each week type, chosen by its position.
            int nameResId;
            // Only results 0 to 4 have a label; anything else throws NoWhenBranchMatchedException. A new week type needs
            // a case here and in the selection switch below.
            switch (WeekTypeMapper.ordinal(i)) {
                case 0:
                    nameResId = R.string.week_type_training;
                    break;
                case 1:
                    nameResId = R.string.week_type_recovery;
                    break;
                case 2:
                    nameResId = R.string.week_type_tapering;
                    break;
                case 3:
                    nameResId = R.string.week_type_no_running;
                    break;
                case 4:
                    nameResId = R.string.week_type_race;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String string = _ctx.getString(nameResId);
            labels.add(string);
        }
        ArrayAdapter dataAdapter = new ArrayAdapter(_ctx, android.R.layout.simple_spinner_item, labels);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (spinner != null) {
            spinner.setAdapter(dataAdapter);
        }
        if (spinner != null) {
            Context context = this.activity;
            // The saved weekType drives the selection, not pendingWeekType, so an unsaved choice
            // is not shown when the spinner is rebuilt.
            int weekType = week.weekType;
            int nameResId;
            switch (WeekTypeMapper.ordinal(weekType)) {
                case 0:
                    nameResId = R.string.week_type_training;
                    break;
                case 1:
                    nameResId = R.string.week_type_recovery;
                    break;
                case 2:
                    nameResId = R.string.week_type_tapering;
                    break;
                case 3:
                    nameResId = R.string.week_type_no_running;
                    break;
                case 4:
                    nameResId = R.string.week_type_race;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String string2 = context.getString(nameResId);
            spinner.setSelection(dataAdapter.getPosition(string2));
        }
    }

    /**
     * Logs only the message and the exception's toString, without a stack trace.
     */
    public final void logError(String message, Exception t) {
        Log.e("[RunPlanner] WeekMenu", message + ": " + t);
    }

}
