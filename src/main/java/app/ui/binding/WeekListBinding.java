/*
 * Base binding for the planner fragment. It holds the floating action button, the app bar, a
 * ToolbarBinding wrapper, the weeks RecyclerView and the PlannerModel. inflate builds it from
 * R.layout.fragment_planner with the default binding component. The model is set through the
 * abstract setViewModel and read back through getViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivilio.runplanner.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.layout.ToolbarBinding;
import app.planner.PlannerModel;

public abstract class WeekListBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  public final FloatingActionButton fab;

  public final AppBarLayout appBar;

  /**
   * Can be null when the subclass finds no view to wrap.
   */
  public final ToolbarBinding toolbarLayout;

  public final RecyclerView weeksList;

  public PlannerModel mViewModel;

  static {
    DEFAULT_ID = 0;
  }

  public WeekListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, AppBarLayout appBar, ToolbarBinding toolbarLayout,
      RecyclerView weeksList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.appBar = appBar;
    this.toolbarLayout = toolbarLayout;
    this.weeksList = weeksList;
  }

  public abstract void setViewModel(PlannerModel viewModel);

  public PlannerModel getViewModel() {
    return mViewModel;
  }

  public static WeekListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_planner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
