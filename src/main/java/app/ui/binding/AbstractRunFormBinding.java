/*
 * Declares what the run form binding shares: the Run being edited plus final references to the
 * submit and delete buttons, the distance input and the type spinner, all handed in once by the
 * subclass constructor from its mapped view slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.brivilio.runplanner.views.EditableIncrementView;

import app.run.Run;

public abstract class AbstractRunFormBinding extends ViewDataBinding {

    public static final int NONE = 0;

    // variables
    public Run mState;

    // views
    public final Button mSubmitButton;
    public final Button mDeleteButton;
    public final EditableIncrementView mDistanceInput;
    public final Spinner mTypeSpinner;

    public AbstractRunFormBinding(Object bindingComponent, View root, int localFieldCount
        , Button mSubmitButton
        , Button mDeleteButton
        , EditableIncrementView mDistanceInput
        , Spinner mTypeSpinner) {
        super(bindingComponent, root, localFieldCount);
        this.mSubmitButton = mSubmitButton;
        this.mDeleteButton = mDeleteButton;
        this.mDistanceInput = mDistanceInput;
        this.mTypeSpinner = mTypeSpinner;
    }
    /**
     * RunFormBinding's version records the Run, flags it dirty and requests a rebind instead of
     * touching views directly.
     */
    public abstract void setState(Run state);

}
