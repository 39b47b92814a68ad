package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import schedule.RunDay;

/**
 * Holds the RunDay variable. RunDayBinding sets it through setVariable and reads it in d().
 */
public abstract class AbstractRunDayBinding extends ViewDataBinding {

    public static final int NONE = 0;

    // variables
    public RunDay mRunDay;

    public AbstractRunDayBinding(Object bindingComponent, View root, int localFieldCount, CardView dataCardImage) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Variable id 3 is the RunDay; any other id is not taken and gives false.
     */
    public abstract boolean setVariable(int variableId, Object variable);
}
