/*
 * Abstract binding for a plan layout whose constructor takes the layout's views but forwards only
 * the binding component, root and observable slot count to ViewDataBinding, keeping no view
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlanLayoutBinding extends ViewDataBinding {

   public PlanLayoutBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, View divider, ConstraintLayout fourthLayout, ImageView imageView, TextView titleText, TextView subtitleText, TextView footerText, TextView footerSubtitleText, ConstraintLayout footerLayout) {
      super(bindingComponent, root, localFieldCount);
   }
}
