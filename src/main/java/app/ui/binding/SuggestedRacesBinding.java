/*
 * Binds a CountdownViewModel to a scroll view holding a days label, an upcoming-races container, a
 * status container and a status text. Three LiveData of the model fill observer slots 0 to 2, each
 * with its own dirty bit, and setViewModel and invalidateAll add two more bits. Change callbacks
 * only set bits and request a rebind; executeBindings later takes and clears them, rereads and
 * re-registers the matching LiveData, and updates only the views that depend on them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brivilio.runplanner.R;

import app.countdown.CountdownViewModel;
import app.adapters.TextBindingAdapters;
import app.ui.common.CommonBindingAdapters;

public class SuggestedRacesBinding extends ItemListBinding {

   /**
    * Places the suggested_races view, which has no binding expression, at index 5 of the
    * mapBindings array, where the constructor hands it to ItemListBinding as the RecyclerView.
    */
   public static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();
   public final TextView daysText;
   public final LinearLayout statusContainer;
   public final TextView statusText;
   public final LinearLayout upcomingContainer;
   /**
    * Bits 1, 2 and 4 mark changes of countdownOnStart, showAllRacesToggle and statusOs (slots 0 to
    * 2), 8 a new view model and 16 a full rebind; all writes happen under this object's lock.
    */
   public long dirtyFlags = -1L;


   static {
      VIEW_ID_INDEXES.put(com.brivilio.runplanner.R.id.suggested_races, 5);
   }

   public SuggestedRacesBinding(DataBindingComponent dataBindingComponent, View root) {
      // mapBindings collects six views, indices 0 to 5, that the private constructor casts in that
      // order.
      this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 6, null, VIEW_ID_INDEXES));
   }

   private SuggestedRacesBinding(DataBindingComponent dataBindingComponent, View root, Object[] values) {
      // 3 is the number of LiveData slots that executeBindings registers.
      super(dataBindingComponent, root, 3, (RecyclerView)values[5]);
      ScrollView scrollView = (ScrollView)values[0];
      scrollView.setTag((Object)null);
      LinearLayout upcomingLayout = (LinearLayout)values[1];
      this.upcomingContainer = upcomingLayout;
      this.upcomingContainer.setTag((Object)null);
      TextView daysView = (TextView)values[2];
      this.daysText = daysView;
      this.daysText.setTag((Object)null);
      LinearLayout statusLayout = (LinearLayout)values[3];
      this.statusContainer = statusLayout;
      this.statusContainer.setTag((Object)null);
      TextView statusView = (TextView)values[4];
      this.statusText = statusView;
      this.statusText.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Taking and clearing the flags under the lock lets a change that arrives during this pass
      // trigger another one.
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      CountdownViewModel viewModel = this.mViewModel;
      String daysLabel = null;
      boolean showAllRaces;
      boolean statusOs;
      if((0x1fL & dirtyFlags) != 0L) {
         // Each mask is one source bit plus 8 and 16, e.g. 0x19 for the countdown, so a new model
         // or invalidateAll refreshes every view.
         if((dirtyFlags & 0x19L) != 0L) {
            LiveData<Long> countdownOnStart;
            if(viewModel != null) {
               countdownOnStart = viewModel.countdownOnStart;
            } else {
               countdownOnStart = null;
            }
            // Points slot 0 at the current model's countdownOnStart, so onFieldChange case 0 fires
            // when it changes; with no model the slot gets null.
            this.updateLiveDataRegistration(0, countdownOnStart);
            Long days;
            if(countdownOnStart != null) {
               days = countdownOnStart.getValue();
            } else {
               days = null;
            }
            // A null count is treated as 0: a value of 12 gives In 12 days, while no model or no
            // value gives In 0 days.
            daysLabel = "In " + String.valueOf(days == null ? 0L : days.longValue()) + " days";
         } else {
            daysLabel = null;
         }
         if((dirtyFlags & 0x1aL) != 0L) {
            LiveData<Boolean> showAllRacesToggle;
            if(viewModel != null) {
               showAllRacesToggle = viewModel.showAllRacesToggle;
            } else {
               showAllRacesToggle = null;
            }
            this.updateLiveDataRegistration(1, showAllRacesToggle);
            // safeUnbox turns a missing Boolean into false.
            showAllRaces = ViewDataBinding.safeUnbox(showAllRacesToggle != null ? showAllRacesToggle.getValue() : null);
         } else {
            showAllRaces = false;
         }
         if((dirtyFlags & 0x1cL) != 0L) {
            LiveData<Boolean> statusOsData;
            if(viewModel != null) {
               statusOsData = viewModel.statusOs;
            } else {
               statusOsData = null;
            }
            this.updateLiveDataRegistration(2, statusOsData);
            statusOs = ViewDataBinding.safeUnbox(statusOsData != null ? statusOsData.getValue() : null);
         } else {
            statusOs = false;
         }
      } else {
         statusOs = false;
         showAllRaces = false;
      }
      if((0x1aL & dirtyFlags) != 0L) {
         // One flag feeds both containers, showIf for the upcoming list and hideIf for the status
         // block.
         CommonBindingAdapters.showIf(this.upcomingContainer, showAllRaces);
         CommonBindingAdapters.hideIf(this.statusContainer, showAllRaces);
      }
      if((0x19L & dirtyFlags) != 0L) {
         TextBindingAdapters.setText(this.daysText, daysLabel);
      }
      if((dirtyFlags & 0x1cL) != 0L) {
         CommonBindingAdapters.hideIf(this.statusText, statusOs);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if(this.dirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns bit 16, which every view mask contains, so the next pass redoes all reads and
         // view updates.
         this.dirtyFlags = 16L;
      }
      this.requestRebind();
   }

   /**
    * fieldId 0 means the LiveData value changed: the matching bit 1 << localFieldId is set and
    * true returned so a rebind follows; other field ids and unknown slots set nothing and return
    * false.
    */
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      switch(localFieldId) {
      case 0:
         LiveData<Long> viewModelCountdownOnStart = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      case 1:
         LiveData<Boolean> viewModelShowAllRacesToggle = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      case 2:
         LiveData<Boolean> viewModelStatusOs = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
               changed = true;
            }
         }

         return changed;
      default:
         return changed;
      }
   }

   @Override
   public void setViewModel(CountdownViewModel viewModel) {
      // mViewModel is declared in ItemListBinding; bit 8 makes the next pass reread and
      // re-register all three LiveData for the new model.
      this.mViewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable)  {
      // Only variable id 2 is accepted, cast to CountdownViewModel and passed to setViewModel;
      // other ids return false.
      boolean variableSet = true;
      if (2 == variableId) {
         this.setViewModel((CountdownViewModel) variable);
      }
      else {
         variableSet = false;
      }
      return variableSet;
   }
}
