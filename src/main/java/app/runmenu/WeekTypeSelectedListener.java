package app.runmenu;

import android.view.View;
import android.widget.AdapterView;

import app.training.Week;

/**
 * Stores the chosen week type in pendingWeekType. weekType changes only on save.
 */
public final class WeekTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Week week;
    public final WeekMenu owner;

    public WeekTypeSelectedListener(Week week, WeekMenu owner) {
        this.week = week;
        this.owner = owner;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        try {
            Week week = this.week;
            // Position indexes the same inSheetOrder() array WeekMenu uses for its labels, so both
            // must keep that order. An out-of-range position is logged.
            int weekType = mapping.WeekTypeMapper.inSheetOrder()[position];
            week.pendingWeekType = weekType;
        } catch (Exception e) {
            this.owner.logError("Could not set selected week type", e);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
