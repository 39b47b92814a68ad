/*
 * Declares the views of the fragment_today layout and the TodayModel they display, shared by the
 * checklist binding. A concrete subclass passes the views to the constructor and implements
 * setViewModel. inflate builds the layout through the data binding library.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivilio.runplanner.R;

import app.today.TodayModel;

public abstract class ChecklistBaseBinding extends ViewDataBinding {

   public static final int NO_FLAGS = 0;
   public final CardView firstCard;
   public final RecyclerView checklistRecycler;
   public final TextView headerText;
   public final ImageView iconView;
   public final ConstraintLayout itemLayout;
   public final TextView nameText;
   public final TextView progressText;
   public final CardView secondCard;
   public final CardView thirdCard;
   public TodayModel viewModel;


   /**
    * localFieldCount is the number of observable slots the subclass registers;
    * ChecklistItemBinding passes 9.
    */
   public ChecklistBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView headerText, ConstraintLayout itemLayout, CardView firstCard, CardView secondCard, CardView thirdCard, RecyclerView checklistRecycler, TextView nameText, TextView progressText, ImageView iconView) {
      super(bindingComponent, root, localFieldCount);
      this.headerText = headerText;
      this.itemLayout = itemLayout;
      this.firstCard = firstCard;
      this.secondCard = secondCard;
      this.thirdCard = thirdCard;
      this.checklistRecycler = checklistRecycler;
      this.nameText = nameText;
      this.progressText = progressText;
      this.iconView = iconView;
   }

   /**
    * Implementations store the model and schedule a rebind; ChecklistItemBinding also sets its
    * view-model dirty bit 512.
    */
   public abstract void setViewModel(TodayModel viewModel);

   /**
    * Inflates R.layout.fragment_today with the library's default binding component; attachToRoot
    * decides whether the new view is added to root.
    */
   public static ChecklistBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return inflateInternal(inflater, R.layout.fragment_today, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }
}
