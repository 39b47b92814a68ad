/*
 * Base binding for a stepper row. It keeps the decrement and increment buttons, the editable value
 * field and a label, all handed in by the subclass constructor, and it declares no bound
 * variables.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StepperBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  public final ImageButton decrementButton;

  public final EditText valueField;

  public final ImageButton incrementButton;

  public final TextView labelView;

  static {
    DEFAULT_ID = 0;
  }

  public StepperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton decrementButton, EditText valueField, ImageButton incrementButton,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decrementButton = decrementButton;
    this.valueField = valueField;
    this.incrementButton = incrementButton;
    this.labelView = labelView;
  }
}
