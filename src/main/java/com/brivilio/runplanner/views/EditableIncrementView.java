/*
 * Compound stepper that shows a label and an editable float value. The buttons change currentValue
 * by 1 on a tap and by 5 on a long press, and the Enter key applies typed text when it lies within
 * minValue and maxValue. Each change is written back to the field and animated.
 */
package com.brivilio.runplanner.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.brivilio.runplanner.R;

import app.common.BounceAnimationListener;
import app.ui.binding.StepperBinding;
import kotlin.text.StringsKt;
import app.util.StyleableIds;

public final class EditableIncrementView extends LinearLayout {
  private static final String LOG_TAG = "[RunPlanner] EditableIncrement";
  public final int smallStep = 1;
  public final int largeStep = 5;
  public static final int INITIAL_INDEX = 0;
  public StepperBinding binding;

  public float currentValue = 5.0f;
  public float minValue = 1.0f;
  public float maxValue = 99.0f;

  { // inflate the layout and attach it to this view
    // Instance initializers run after super(...) and before the constructor body, so binding
    // exists when the constructor uses it; attachToRoot true adds the inflated views to this
    // layout.
    final LayoutInflater inflater = LayoutInflater.from(getContext());
    binding = (StepperBinding) ViewDataBinding.inflateInternal(inflater, R.layout.editable_increment, this, true, null);
  }

  public EditableIncrementView(Context context, AttributeSet attrs) {
    super(context, attrs);
    final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.EditableIncrementView);
    // Index 0 is the only entry of R.styleable.EditableIncrementView. The TypedArray must be recycled after
    // reading, which the next line does.
    binding.labelView.setText(attributes.getString(INITIAL_INDEX));
    attributes.recycle();

    binding.valueField.setOnKeyListener((view, keyCode, keyEvent) -> {
      // Only the key-up of Enter is handled, so each press is applied once.
      if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
          Log.i(LOG_TAG, "Setting value to user input");
          try {
            final float value = Float.parseFloat(StringsKt.trim(binding.valueField.getText().toString()).toString());
            // Both ends are inclusive: 99 is accepted, while 99.5 is rejected and the field is
            // reset to currentValue.
            final boolean withinLimits = minValue <= value ? value <= maxValue : false;
            if (withinLimits) {
              currentValue = value;
              refreshText();
            } else {
              setValueView(currentValue);
            }
          } catch (Exception exception) {
            // Text such as an empty field fails to parse; currentValue is kept and the field keeps
            // the typed text.
            Log.e(LOG_TAG, "Can not parse input as float : " + exception);
          }
        }
      }
      // Returning false leaves the key unconsumed, so the field still processes it.
      return false;
    });

    binding.decrementButton.setOnClickListener(unused -> decrement(smallStep));
    // decrement and increment return true, which consumes the long press so no tap step follows
    // it.
    binding.decrementButton.setOnLongClickListener(unused -> decrement(largeStep));

    binding.incrementButton.setOnClickListener(unused -> increment(smallStep));
    binding.incrementButton.setOnLongClickListener(unused -> increment(largeStep));
  }

  private void setValueView(float value) {
    binding.valueField.setText(String.valueOf(value));
  }

  public boolean decrement(int step) {
    final float newValue = currentValue - step;
    // the value is only lowered while it stays at least one step above zero
    final boolean canDecrement = currentValue >= (2 * step);
    if (canDecrement) {
      currentValue = newValue;
    }
    refreshText();
    final View field = binding.valueField;
    final Animation animation = AnimationUtils.loadAnimation(field.getContext(), R.anim.soft_bounce);
    animation.setAnimationListener(new BounceAnimationListener(null));
    field.startAnimation(animation);
    return true;
  }

  public boolean increment(int step) {
    // like decrement, a step that would pass maxValue leaves the value as it is
    if (currentValue + step <= maxValue) {
      currentValue += step;
    }
    refreshText();
    final View field = binding.valueField;
    final Animation animation = AnimationUtils.loadAnimation(field.getContext(), R.anim.soft_bounce);
    animation.setAnimationListener(new BounceAnimationListener(null));
    field.startAnimation(animation);
    return true;
  }

  public void refreshText() {
    binding.valueField.setText(String.valueOf(currentValue));
  }

  public float getValue() {
    return currentValue;
  }

  public void setDefaultValue(float defaultValue) {
    Log.i(LOG_TAG, "Setting default value " + defaultValue);
    // No range check: the given value is stored and shown as is.
    currentValue = defaultValue;
    refreshText();
  }
}
