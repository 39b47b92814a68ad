/*
 * Base binding for the step edit dialog. It holds the cancel and save buttons, the input field and
 * the bound CheckItem. inflate builds it from R.layout.dialog_edit_step with the default binding
 * component. The subclass's setItem decides how the item drives the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivilio.runplanner.R;

import app.checklist.CheckItem;

public abstract class DialogEditBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  public final Button cancelButton;

  public final Button saveButton;

  public final EditText inputField;

  public CheckItem mItem;

  static {
    DEFAULT_ID = 0;
  }

  public DialogEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button saveButton, EditText inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.inputField = inputField;
  }

  public abstract void setItem(CheckItem item);

  public static DialogEditBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.dialog_edit_step, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
