/*
 * Base binding for the profile fragment. It keeps the two line charts, the settings icon and
 * label, the title label and the ProfileViewModel. The subclass passes every view to the
 * constructor, and inflate builds the binding from R.layout.fragment_profile with the default
 * binding component. Only setViewModel is abstract, and getViewModel returns the last model
 * stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivilio.runplanner.R;
import com.github.mikephil.charting.charts.LineChart;

import app.profile.ProfileViewModel;

public abstract class ProfileBinding extends ViewDataBinding {
  public static final int DEFAULT_ID;

  public final LineChart longRunsChart;

  public final ImageView optionSettingsIcon;

  public final TextView optionSettingsLabel;

  public final TextView labelView;

  public final LineChart weeklyDistanceChart;

  public ProfileViewModel mViewModel;

  static {
    DEFAULT_ID = 0;
  }

  public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart longRunsChart, LinearLayout optionSettings, ImageView optionSettingsIcon,
      TextView optionSettingsLabel, CardView profileHeader, LinearLayout profileHeaderLayout,
      TextView labelView, LineChart weeklyDistanceChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.longRunsChart = longRunsChart;
    this.optionSettingsIcon = optionSettingsIcon;
    this.optionSettingsLabel = optionSettingsLabel;
    this.labelView = labelView;
    this.weeklyDistanceChart = weeklyDistanceChart;
  }

  public abstract void setViewModel(ProfileViewModel viewModel);

  public ProfileViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
