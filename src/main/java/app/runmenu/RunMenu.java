/*
 * Shows the bottom-sheet editor for one run. showRunMenu inflates the run_menu layout, binds the
 * run, sets the distance default and fills the type spinner. It then wires three listeners:
 * RunTypeSelectedListener stores the spinner choice in run.selectedRunType, RunSaveClickListener
 * writes the form back through the planner, and MenuClickListener with action 0 deletes the run.
 * The listeners reach the planner and logError through this object as their owner.
 */
package app.runmenu;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import app.planner.PlannerModel;
import app.run.Run;
import app.run.RunType;
import app.run.RunTypeData;
import app.ui.binding.AbstractRunFormBinding;

import com.brivilio.runplanner.MainActivity;
import com.brivilio.runplanner.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class RunMenu {
    public final MainActivity activity;
    public final LayoutInflater inflater;
    public final PlannerModel planner;

    public RunMenu(MainActivity mainActivity, LayoutInflater layoutInflater, PlannerModel planner) {
        this.activity = mainActivity;
        this.inflater = layoutInflater;
        this.planner = planner;
    }

    /**
     * Adds one label per RunType.values() in declaration order, so spinner positions match the
     * index RunTypeSelectedListener uses. Then selects the label of the run's type.
     */
    public final void setupRunTypeSpinner(Spinner spinner, Run run) {
        if (spinner != null) {
            spinner.setPrompt("Run type");
        }
        Context _context = this.activity;
        RunType[] values = RunType.values();
        ArrayList labels = new ArrayList(values.length);
        for (RunType runType : values) {
            RunTypeData obj = RunType.Companion.getData(runType);

            String string = _context.getString(obj.nameResId);
            labels.add(string);
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(_context, android.R.layout.simple_spinner_item, labels);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        if (spinner != null) {
            spinner.setAdapter(arrayAdapter);
        }
        // For extraFlag runs, run.type is overwritten before its label is looked up: weekDay 2
        // gives REGULAR and weekDay 5 gives LONG.
        if (run.extraFlag) {
            run.type = run.weekDay < 5 ? RunType.REGULAR : RunType.LONG;
        }
        RunTypeData typeData = run.getTypeData();
        if (spinner != null) {
            Context context = this.activity;
            String string = context.getString(typeData.nameResId);
            // The position is found by label text, so if two types shared a label the first one
            // would be selected.
            spinner.setSelection(arrayAdapter.getPosition(string));
        }
    }

    public final void logError(String message, Exception t) {
        Log.e("[RunPlanner] RunMenu", message + ": " + t);
    }

    public final void showRunMenu(Run run) {
        try {
            BottomSheetDialog menuView = new BottomSheetDialog(this.activity);
            AbstractRunFormBinding binding = (AbstractRunFormBinding) ViewDataBinding.inflateInternal(this.inflater, R.layout.run_menu, null, false, null);
            binding.setState(run);
            menuView.setContentView(binding.getRoot());
            // Runs without extraFlag keep their distance; extraFlag runs start at 5 for weekDay
            // below 5 and 10 otherwise, so weekDay 6 gives 10.
            float defaultValue = !run.extraFlag ? run.distance : run.weekDay < 5 ? 5.0F : 10.0F;
            binding.mDistanceInput.setDefaultValue(defaultValue);
            setupRunTypeSpinner(binding.mTypeSpinner, run);
            binding.mTypeSpinner.setOnItemSelectedListener(new RunTypeSelectedListener(run, this));
            binding.mSubmitButton.setOnClickListener(new RunSaveClickListener(run, binding, this, menuView));
            binding.mDeleteButton.setOnClickListener(new MenuClickListener(this, run, menuView, 0));
            menuView.show();
        } catch (Exception exception) {
            logError("Could not show run menu", exception);

        }
    }

}
