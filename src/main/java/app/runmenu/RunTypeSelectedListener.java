/*
 * Stores the spinner's chosen run type in run.selectedRunType and leaves run.type unchanged until
 * RunSaveClickListener copies it over.
 */
package app.runmenu;

import android.view.View;
import android.widget.AdapterView;

import app.run.Run;
import app.run.RunType;

public final class RunTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final Run run;
    public final RunMenu owner;

    public RunTypeSelectedListener(Run run, RunMenu owner) {
        this.run = run;
        this.owner = owner;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        try {
            Run run = this.run;
            // position indexes RunType.values(), the same order setupRunTypeSpinner uses for its
            // labels; an out-of-range position is caught and logged.
            RunType runType = RunType.values()[position];
            run.selectedRunType = runType;
        } catch (Exception e) {
            this.owner.logError("Could not set selected run type", e);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
