/*
 * Declares what a week-editing form binding shares: the bound Week plus final references to its
 * submit and delete buttons and type spinner, which the subclass constructor supplies from views
 * it has already located.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.training.Week;

public abstract class AbstractEditWeekBinding extends ViewDataBinding {

    public static final int NONE = 0;

    // variables
    public Week mWeek;

    // views
    public final Button mSubmitButton;
    public final Button mDeleteButton;
    public final Spinner mTypeSpinner;

    public AbstractEditWeekBinding(Object bindingComponent, View root, int localFieldCount
        , Button mSubmitButton
        , Button mDeleteButton
        , TextView mTitle
        , Spinner mTypeSpinner) {
        super(bindingComponent, root, localFieldCount);
        this.mSubmitButton = mSubmitButton;
        this.mDeleteButton = mDeleteButton;
        this.mTypeSpinner = mTypeSpinner;
    }
    /**
     * EditWeekBinding's version flags the change and requests a rebind, so the views update on the
     * next bind pass rather than at once.
     */
    public abstract void setWeek(Week week);

}
