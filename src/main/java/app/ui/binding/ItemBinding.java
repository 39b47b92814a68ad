/*
 * Shared base for the checklist row binding. It holds the label view plus the CheckItem and
 * TodayModel that the subclass binds, and both setters are left to the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.checklist.CheckItem;
import app.today.TodayModel;

public abstract class ItemBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  public final TextView label;

  public CheckItem mItem;

  public TodayModel mViewModel;

  static {
    DEFAULT_ID = 0;
  }

  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setItem(CheckItem item);

  public abstract void setViewModel(TodayModel viewModel);
}
