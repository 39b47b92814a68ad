/*
 * Base binding for the races fragment layout. It exposes the RecyclerView list and the
 * CountdownViewModel, which has a plain getter and an abstract setter. inflate builds it from
 * R.layout.fragment_races with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivilio.runplanner.R;

import app.countdown.CountdownViewModel;

public abstract class ItemListBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  public CountdownViewModel mViewModel;

  static {
    DEFAULT_ID = 0;
  }

  public ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    // A final field may be assigned here even though its declaration appears below the
    // constructor.
    this.itemList = itemList;
  }

  public final RecyclerView itemList;

  public abstract void setViewModel(CountdownViewModel viewModel);

  public CountdownViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_races, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
