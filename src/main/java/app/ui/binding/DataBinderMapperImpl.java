/*
 * Picks the binding class for an inflated layout by its resource id. Each branch matches one
 * layout, first checks that the root view's tag names that same layout, and then builds the
 * binding on that view. The checks run in order and the first match wins. A layout id with no
 * branch returns null, and a matching id with a wrong tag throws instead of falling through.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivilio.runplanner.R;

/**
 * The app's layout to binding map, which DataBindingUtil asks for the binding of an inflated
 * layout. The layout's root carries the tag layout/name_0; a layout without a binding gives null.
 */
public class DataBinderMapperImpl {

    public static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // && runs checkTag only when the id matches, so each tag is checked against its own layout
        // name only.
        if (layoutId == R.layout.fragment_today && checkTag(view, "fragment_today")) {
            return new ChecklistItemBinding(component, view);
        }
        if (layoutId == R.layout.checklist_item && checkTag(view, "checklist_item")) {
            return new CheckItemBinding(component, view);
        }
        if (layoutId == R.layout.dialog_edit_step && checkTag(view, "dialog_edit_step")) {
            return new DialogEditBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_planner && checkTag(view, "fragment_planner")) {
            return new WeekListBindingImpl(component, view);
        }
        if (layoutId == R.layout.week_item && checkTag(view, "week_item")) {
            return new WeekBinding(component, view);
        }
        if (layoutId == R.layout.run_day && checkTag(view, "run_day")) {
            return new RunItemBinding(component, view);
        }
        if (layoutId == R.layout.week_menu && checkTag(view, "week_menu")) {
            return new EditWeekBinding(component, view);
        }
        if (layoutId == R.layout.run_menu && checkTag(view, "run_menu")) {
            return new RunFormBinding(component, view);
        }
        if (layoutId == R.layout.editable_increment && checkTag(view, "editable_increment")) {
            return new StepperBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_races && checkTag(view, "fragment_races")) {
            return new SuggestedRacesBinding(component, view);
        }
        if (layoutId == R.layout.race_item && checkTag(view, "race_item")) {
            return new RunDayBinding(component, view);
        }
        if (layoutId == R.layout.run_summary && checkTag(view, "run_summary")) {
            return new RunSummaryBinding(component, view);
        }
        if (layoutId == R.layout.fragment_profile && checkTag(view, "fragment_profile")) {
            return new ProfileBindingImpl(component, view);
        }
        return null;
    }

    /**
     * Never returns false: a mismatch throws, and the boolean only lets the check sit inside each
     * condition.
     */
    private static boolean checkTag(View view, String layoutName) {
        Object tag = view.getTag();
        // For checklist_item the expected tag is layout/checklist_item_0; a null tag also fails,
        // since equals is called on the built string.
        if (!("layout/" + layoutName + "_0").equals(tag)) {
            // The message names the layout and the tag found, null included.
            throw new IllegalArgumentException("The tag for " + layoutName + " is invalid. Received: " + tag);
        }
        return true;
    }
}
