/*
 * Binds a TodayModel to the today checklist layout. Nine LiveData fields of the model drive
 * visibility, texts, images, option paddings and a refresh button, and seven click listeners send
 * taps back to the model. Each LiveData has a slot number 0 to 8 and a dirty bit 1 << slot;
 * setViewModel adds bit 512 and invalidateAll sets bit 1024. onFieldChange and setViewModel only
 * set bits and request a rebind, and executeBindings later takes and clears the bits, rereads and
 * re-registers only the LiveData whose masks match, and updates the dependent views. Clicks go
 * through ClickHandler objects carrying ids 1 to 7, which onClick turns into model updates or
 * coroutines in the model's viewModelScope.
 */
package app.ui.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickHandler;
import app.run.Run;
import app.run.RunStatus;
import app.run.RunTypeData;
import app.today.CardData;
import app.today.SetPreRunDoneCoroutineKt;
import app.today.SetRunStatusCoroutineKt;
import app.today.TodayModel;
import app.ui.adapters.PaddingAdapters;
import app.adapters.TextBindingAdapters;
import app.common.BounceAnimationListener;
import app.ui.common.CommonBindingAdapters;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public class ChecklistItemBinding extends ChecklistBaseBinding implements ClickHandler.ClickCallback {

   /**
    * Gives views that carry no binding expression a slot in the mapBindings array; checklist_items
    * lands at index 20, which the constructor casts to the RecyclerView.
    */
   public static final SparseIntArray VIEW_ID_INDEXES = new SparseIntArray();
   public final TextView actionText;
   public final TextView badgeText;
   public final Button completedButton;
   public final TextView detailText;
   public final ImageView editIcon;
   public final LinearLayout firstOptionLayout;
   public final Button injuryButton;
   public final LinearLayout secondOptionLayout;
   public final Button refreshButton;
   public final LinearLayout thirdOptionLayout;
   public final TextView subtitleText;
   /**
    * Bits 0 to 8 mark changes of the nine LiveData slots, 512 a new view model and 1024 a full
    * rebind; higher bits are only set on a local copy inside executeBindings to record which
    * branch a value took. onFieldChange, setViewModel and invalidateAll write it under this
    * object's lock, and executeBindings swaps it out under the same lock.
    */
   public long dirtyFlags = -1L;
   public final View.OnClickListener firstOptionClickListener;
   public final View.OnClickListener secondOptionClickListener;
   /**
    * Each listener is a ClickHandler with a fixed id that onClick switches on: edit 1, refresh 2,
    * the three options 3 to 5, complete 6, injury 7.
    */
   public final View.OnClickListener thirdOptionClickListener,
           completeClickListener, injuryClickListener,
           editClickListener, refreshClickListener;


   static {
      VIEW_ID_INDEXES.put(com.brivilio.runplanner.R.id.checklist_items, 20);
   }

   /**
    * Collects the 21 views of the inflated layout into an array in the index order the private
    * constructor reads, then delegates to it.
    */
   public ChecklistItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, VIEW_ID_INDEXES));
   }

   private ChecklistItemBinding(DataBindingComponent bindingComponent, View root, Object[] values) {
      // The indices pick each view out of the mapBindings array; 9 is the number of LiveData
      // slots, 0 to 8, that executeBindings registers.
      super(bindingComponent, root, 9, (TextView)values[12], (ConstraintLayout)values[1], (CardView)values[10], (CardView)values[6], (CardView)values[14], (RecyclerView)values[20], (TextView)values[2], (TextView)values[3], (ImageView)values[4]);
      // Clears the lookup tags mapBindings relied on; the views are already held in fields.
      this.headerText.setTag((Object)null);
      this.itemLayout.setTag((Object)null);
      this.firstCard.setTag((Object)null);
      this.secondCard.setTag((Object)null);
      this.thirdCard.setTag((Object)null);
      this.nameText.setTag((Object)null);
      this.progressText.setTag((Object)null);
      this.iconView.setTag((Object)null);
      LinearLayout rootLayout = (LinearLayout)values[0];
      rootLayout.setTag((Object)null);
      ImageView editView = (ImageView)values[11];
      this.editIcon = editView;
      this.editIcon.setTag((Object)null);
      Button refreshView = (Button)values[13];
      this.refreshButton = refreshView;
      this.refreshButton.setTag((Object)null);
      LinearLayout firstOptionView = (LinearLayout)values[15];
      this.firstOptionLayout = firstOptionView;
      this.firstOptionLayout.setTag((Object)null);
      LinearLayout secondOptionView = (LinearLayout)values[16];
      this.secondOptionLayout = secondOptionView;
      this.secondOptionLayout.setTag((Object)null);
      LinearLayout thirdOptionView = (LinearLayout)values[17];
      this.thirdOptionLayout = thirdOptionView;
      this.thirdOptionLayout.setTag((Object)null);
      Button completedView = (Button)values[18];
      this.completedButton = completedView;
      this.completedButton.setTag((Object)null);
      Button injuryView = (Button)values[19];
      this.injuryButton = injuryView;
      this.injuryButton.setTag((Object)null);
      TextView detailView = (TextView)values[5];
      this.detailText = detailView;
      this.detailText.setTag((Object)null);
      TextView subtitleView = (TextView)values[7];
      this.subtitleText = subtitleView;
      this.subtitleText.setTag((Object)null);
      TextView actionView = (TextView)values[8];
      this.actionText = actionView;
      this.actionText.setTag((Object)null);
      TextView badgeView = (TextView)values[9];
      this.badgeText = badgeView;
      this.badgeText.setTag((Object)null);
      // Stores this binding on the root under R.id.dataBinding so it can be found again from the
      // root view.
      root.setTag(com.brivilio.runplanner.R.id.dataBinding, this);
      // These ids must match the cases in onClick; a listener whose id has no case does nothing
      // when tapped.
      this.completeClickListener = new ClickHandler(this, 6);
      this.refreshClickListener = new ClickHandler(this, 2);
      this.thirdOptionClickListener = new ClickHandler(this, 5);
      this.editClickListener = new ClickHandler(this, 1);
      this.secondOptionClickListener = new ClickHandler(this, 4);
      this.injuryClickListener = new ClickHandler(this, 7);
      this.firstOptionClickListener = new ClickHandler(this, 3);
      // Sets bit 1024 and requests the first rebind, so every view and all seven listeners get
      // applied once.
      this.invalidateAll();
   }

   /**
    * Every case copies viewModel into a local and acts only when it is non-null, then returns;
    * with no model it breaks out and nothing happens, and unknown ids return at once.
    */
   @Override
   public final void onClick(int sourceId, View view) {
      boolean savedValue = false;
      boolean hasViewModel;
      switch(sourceId) {
      case 1:
         TodayModel editViewModel = this.viewModel;
         if(editViewModel != null) {
            hasViewModel = true;
         } else {
            hasViewModel = false;
         }

         if(hasViewModel) {
            // Flips stepSaved, treating a null value as false: null or false becomes true, true
            // becomes false. The observer on slot 3 then sets bit 8, and the next rebind swaps the
            // edit icon and header.
            MutableLiveData<Boolean> stepSaved = editViewModel.stepSaved;
            Boolean current = stepSaved.getValue();
            if(current != null) {
               savedValue = current.booleanValue();
            }

            stepSaved.setValue(Boolean.valueOf(savedValue ^ true));
            return;
         }
         break;
      case 2:
         TodayModel refreshViewModel = this.viewModel;
         if(refreshViewModel != null) {
            // Runs setPreRunDoneCoroutine in the model's viewModelScope with default start, so the
            // click returns before the work finishes and the work ends with that scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(refreshViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SetPreRunDoneCoroutineKt.setPreRunDoneCoroutine(refreshViewModel, continuation));
            return;
         }
         break;
      case 3:
         TodayModel viewModel1 = this.viewModel;
         if(viewModel1 != null) {
            // Sentiments 1, 2 and 3 belong to the first, second and third option layouts;
            // executeBindings reads the same values back from run.sentiment to pick the selected
            // padding.
            viewModel1.setRunSentiment(1, view);
            return;
         }
         break;
      case 4:
         TodayModel viewModel2 = this.viewModel;
         if(viewModel2 != null) {
            viewModel2.setRunSentiment(2, view);
            return;
         }
         break;
      case 5:
         TodayModel viewModel3 = this.viewModel;
         if(viewModel3 != null) {
            viewModel3.setRunSentiment(3, view);
            return;
         }
         break;
      case 6:
         TodayModel viewModel4 = this.viewModel;
         if(viewModel4 != null) {
            RunStatus completedStatus = RunStatus.COMPLETED;
            // Completed (6) and injury (7) differ only in the RunStatus passed to
            // setRunStatusCoroutine; both launch in viewModelScope like the refresh case.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SetRunStatusCoroutineKt.setRunStatusCoroutine(viewModel4, completedStatus, continuation));
            return;
         }
         break;
      case 7:
         TodayModel viewModel5 = this.viewModel;
         if(viewModel5 != null) {
            RunStatus injuryStatus = RunStatus.INJURY;
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel5), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SetRunStatusCoroutineKt.setRunStatusCoroutine(viewModel5, injuryStatus, continuation));
            return;
         }
         break;
      default:
         return;
      }

   }

   /**
    * Each block below tests dirtyFlags against its source bit plus 512 and 1024, e.g. 0x601 for
    * date, so a new model or a full invalidation refreshes everything while one LiveData change
    * touches only its own views.
    */
   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and clearing the flags under the lock means a bit set after this point starts
         // another pass instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      TodayModel viewModel = this.viewModel;
      float thirdOptionPadding = 0.0F;
      String date;
      boolean notSaved;
      Drawable editDrawable;
      int titleRes;
      int iconRes;
      boolean showSettings;
      String runTitle;
      boolean stepSaved;
      int cardImageRes;
      boolean stepActive;
      int descriptionRes;
      int cardTextRes;
      boolean canEdit;
      int cardBackgroundRes;
      float firstOptionPadding;
      float secondOptionPadding;
      // 0x7ff covers bits 0 to 10; when none is set, all reads are skipped and the else branch
      // supplies empty defaults.
      if((0x7ffL & dirtyFlags) != 0L) {
         if((dirtyFlags & 0x601L) != 0L) {
            LiveData<String> dateData;
            if(viewModel != null) {
               dateData = viewModel.date;
            } else {
               dateData = null;
            }
            // Points slot 0 at the current model's date LiveData, so onFieldChange case 0 fires on
            // its later changes; with no model the slot is given null.
            this.updateLiveDataRegistration(0, dateData);
            if(dateData != null) {
               date = dateData.getValue();
            } else {
               date = null;
            }
         } else {
            date = null;
         }
         int thirdSelected = 1;
         if((dirtyFlags & 0x602L) != 0L) {
            LiveData<Boolean> showSettingsData;
            if(viewModel != null) {
               showSettingsData = viewModel.showSettings;
            } else {
               showSettingsData = null;
            }
            this.updateLiveDataRegistration(1, showSettingsData);
            // safeUnbox turns a null Boolean into false, so a missing model or unset value gives
            // false.
            showSettings = ViewDataBinding.safeUnbox(showSettingsData != null ? showSettingsData.getValue() : null);
         } else {
            showSettings = false;
         }
         if((dirtyFlags & 0x604L) != 0L) {
            LiveData<Boolean> stepActiveData;
            if(viewModel != null) {
               stepActiveData = viewModel.stepActive;
            } else {
               stepActiveData = null;
            }
            this.updateLiveDataRegistration(2, stepActiveData);
            stepActive = ViewDataBinding.safeUnbox(stepActiveData != null ? stepActiveData.getValue() : null);
         } else {
            stepActive = false;
         }
         // 0x618 adds stepSaving's bit 16 to stepSaved's own mask because the refresh button
         // depends on both values.
         if((dirtyFlags & 0x618L) != 0L) {
            LiveData stepSavedData;
            if(viewModel != null) {
               stepSavedData = viewModel.stepSaved;
            } else {
               stepSavedData = null;
            }
            this.updateLiveDataRegistration(3, stepSavedData);
            stepSaved = ViewDataBinding.safeUnbox(stepSavedData != null ? (Boolean)stepSavedData.getValue() : null);
            if((dirtyFlags & 0x608L) != 0L) {
               dirtyFlags |= stepSaved ? 262144L : 131072L;
            }
            notSaved = !stepSaved;
            if((dirtyFlags & 0x618L) != 0L) {
               // stepSaving is only read below when this flag is set
               if(notSaved) {
                  dirtyFlags |= 0x10000L;
               } else {
                  dirtyFlags |= 0x8000L;
               }
            }
            if((dirtyFlags & 0x608L) != 0L) {
               Context context;
               int drawableRes;
               // A saved step gets the edit_off drawable, an unsaved one edit, both loaded from
               // the edit icon's own context.
               if(stepSaved) {
                  context = this.editIcon.getContext();
                  drawableRes = com.brivilio.runplanner.R.drawable.edit_off;
               } else {
                  context = this.editIcon.getContext();
                  drawableRes = com.brivilio.runplanner.R.drawable.edit;
               }
               editDrawable = ContextCompat.getDrawable(context, drawableRes);
            } else {
               editDrawable = null;
            }
         } else {
            stepSaved = false;
            editDrawable = null;
            notSaved = false;
         }
         // runStatusFlags is runStatus bit 32 plus 512 and 1024; the Run gives both the option
         // paddings and the action text resources.
         long runStatusFlags = dirtyFlags & 0x620L;
         if(runStatusFlags != 0L) {
            LiveData<Run> runStatusData;
            if(viewModel != null) {
               runStatusData = viewModel.runStatus;
            } else {
               runStatusData = null;
            }
            this.updateLiveDataRegistration(5, runStatusData);
            Run run;
            if(runStatusData != null) {
               run = runStatusData.getValue();
            } else {
               run = null;
            }
            RunTypeData typeData;
            int secondSelected;
            int firstSelected;
            if(run != null) {
               typeData = run.getTypeData();
               // At most one of the three selection flags ends up 1, matching sentiment 1, 2 or 3;
               // any other value, or no run, leaves all three at 0. For sentiment 3, thirdSelected
               // keeps its initial 1.
               int sentiment = run.sentiment;
               if(sentiment == 2) {
                  secondSelected = 1;
               } else {
                  secondSelected = 0;
               }
               if(sentiment == 1) {
                  firstSelected = 1;
               } else {
                  firstSelected = 0;
               }
               if(sentiment != 3) {
                  thirdSelected = 0;
               }
            } else {
               typeData = null;
               secondSelected = 0;
               firstSelected = 0;
               thirdSelected = 0;
            }
            if(runStatusFlags != 0L) {
               dirtyFlags |= secondSelected != 0 ? 1048576L : 524288L;
            }
            if((dirtyFlags & 0x620L) != 0L) {
               dirtyFlags |= firstSelected != 0 ? 4096L : 2048L;
            }
            if((dirtyFlags & 0x620L) != 0L) {
               dirtyFlags |= thirdSelected != 0 ? 16384L : 8192L;
            }
            // Zero resource ids stand for no type data; the view block then skips the action icon
            // and passes 0 to setTextResource.
            if(typeData != null) {
               iconRes = typeData.iconRes;
               titleRes = typeData.titleRes;
               descriptionRes = typeData.descriptionRes;
            } else {
               iconRes = 0;
               descriptionRes = 0;
               titleRes = 0;
            }
            // Selected options get btn_on_padding, the rest btn_padding; e.g. sentiment 2 gives
            // the second layout btn_on_padding and the first and third btn_padding.
            secondOptionPadding = secondSelected != 0 ? this.secondOptionLayout.getResources().getDimension(com.brivilio.runplanner.R.dimen.btn_on_padding)
                    : this.secondOptionLayout.getResources().getDimension(com.brivilio.runplanner.R.dimen.btn_padding);
            int paddingRes;
            if(firstSelected != 0) {
               firstOptionPadding = this.firstOptionLayout.getResources().getDimension(com.brivilio.runplanner.R.dimen.btn_on_padding);
               // paddingRes is btn_padding after either first-option branch and switches to
               // btn_on_padding only when the third option is selected, so thirdOptionPadding
               // follows the same rule as the other two.
               paddingRes = com.brivilio.runplanner.R.dimen.btn_padding;
            } else {
               Resources firstResources = this.firstOptionLayout.getResources();
               paddingRes = com.brivilio.runplanner.R.dimen.btn_padding;
               firstOptionPadding = firstResources.getDimension(com.brivilio.runplanner.R.dimen.btn_padding);
            }
            Resources resources;
            if(thirdSelected != 0) {
               resources = this.thirdOptionLayout.getResources();
               paddingRes = com.brivilio.runplanner.R.dimen.btn_on_padding;
            } else {
               resources = this.thirdOptionLayout.getResources();
            }
            thirdOptionPadding = resources.getDimension(paddingRes);
         } else {
            secondOptionPadding = 0.0F;
            firstOptionPadding = 0.0F;
            iconRes = 0;
            descriptionRes = 0;
            titleRes = 0;
         }
         if((dirtyFlags & 0x640L) != 0L) {
            LiveData<String> runTitleData;
            if(viewModel != null) {
               runTitleData = viewModel.runTitle;
            } else {
               runTitleData = null;
            }
            this.updateLiveDataRegistration(6, runTitleData);
            // The title is passed on as-is, so a missing model or value reaches setText as null.
            runTitle = runTitleData != null ? (String)runTitleData.getValue() : null;
         } else {
            runTitle = null;
         }
         if((dirtyFlags & 0x680L) != 0L) {
            LiveData<CardData> stepsStateData;
            if(viewModel != null) {
               stepsStateData = viewModel.stepsState;
            } else {
               stepsStateData = null;
            }
            this.updateLiveDataRegistration(7, stepsStateData);
            CardData cardData;
            if(stepsStateData != null) {
               cardData = stepsStateData.getValue();
            } else {
               cardData = null;
            }
            // CardData supplies the background, progress text and image resources of the item
            // layout; with no data all three are 0.
            if(cardData != null) {
               cardBackgroundRes = cardData.background;
               cardTextRes = cardData.title;
               cardImageRes = cardData.image;
            } else {
               cardImageRes = 0;
               cardTextRes = 0;
               cardBackgroundRes = 0;
            }
         } else {
            cardImageRes = 0;
            cardTextRes = 0;
            cardBackgroundRes = 0;
         }
         if((dirtyFlags & 0x700L) != 0L) {
            LiveData<Boolean> canEditData;
            if(viewModel != null) {
               canEditData = viewModel.canEdit;
            } else {
               canEditData = null;
            }
            this.updateLiveDataRegistration(8, canEditData);
            canEdit = ViewDataBinding.safeUnbox(canEditData != null ? canEditData.getValue() : null);
         } else {
            canEdit = false;
         }
      } else {
         // Nothing this pass cares about is dirty: every value takes its empty default, and the
         // view blocks below skip because none of their bits are set.
         thirdOptionPadding = 0.0F;
         secondOptionPadding = 0.0F;
         firstOptionPadding = 0.0F;
         canEdit = false;
         date = null;
         cardImageRes = 0;
         cardTextRes = 0;
         stepActive = false;
         showSettings = false;
         stepSaved = false;
         editDrawable = null;
         cardBackgroundRes = 0;
         runTitle = null;
         descriptionRes = 0;
         titleRes = 0;
         iconRes = 0;
         notSaved = false;
      }
      boolean showRefresh;
      // stepSaving is read only for an unsaved step, through the derived bit 0x10000; otherwise
      // showRefresh starts false.
      if((dirtyFlags & 0x10000L) != 0L) {
         LiveData stepSavingData;
         if(viewModel != null) {
            stepSavingData = viewModel.stepSaving;
         } else {
            stepSavingData = null;
         }
         this.updateLiveDataRegistration(4, stepSavingData);
         showRefresh = ViewDataBinding.safeUnbox(stepSavingData != null ? (Boolean)stepSavingData.getValue() : null);
      } else {
         showRefresh = false;
      }
      long stepSavedFlags = dirtyFlags & 0x618L;
      // The refresh button is shown only when stepSaved's mask matched, the step is not saved and
      // stepSaving is true; e.g. stepSaved false with stepSaving true gives visible, while
      // stepSaved true always gives gone.
      if(stepSavedFlags == 0L || !notSaved) {
         showRefresh = false;
      }
      if((dirtyFlags & 0x608L) != 0L) {
         // Both the header visibility and the edit icon follow stepSaved, so they change together
         // on each toggle from onClick case 1.
         CommonBindingAdapters.showIf(this.headerText, stepSaved);
         this.editIcon.setImageDrawable(editDrawable);
      }
      if((dirtyFlags & 0x680L) != 0L) {
         View itemView = this.itemLayout;
         Integer backgroundRes = cardBackgroundRes;
         // A zero background id is skipped so the layout keeps its previous background, while the
         // text and image below are set even when 0.
         if(backgroundRes != null && backgroundRes.intValue() != 0) {
            itemView.setBackgroundResource(backgroundRes);
         }
         CommonBindingAdapters.setTextResource(this.progressText, cardTextRes);
         ImageView imageView = this.iconView;
         imageView.setImageResource(cardImageRes);
      }
      if((dirtyFlags & 0x604L) != 0L) {
         CommonBindingAdapters.showIf(this.itemLayout, stepActive);
      }
      if((0x602L & dirtyFlags) != 0L) {
         CommonBindingAdapters.showIf(this.firstCard, showSettings);
      }
      if((dirtyFlags & 0x700L) != 0L) {
         CommonBindingAdapters.showIf(this.secondCard, canEdit);
         CommonBindingAdapters.showIf(this.thirdCard, canEdit);
         CommonBindingAdapters.showIf(this.detailText, canEdit);
      }
      if((0x601L & dirtyFlags) != 0L) {
         TextBindingAdapters.setText(this.nameText, date);
         TextBindingAdapters.setText(this.detailText, date);
      }
      // Bit 1024 comes only from invalidateAll; the listeners are final fields, so re-attaching
      // them on a later invalidation sets the same objects again.
      if((0x400L & dirtyFlags) != 0L) {
         this.editIcon.setOnClickListener(this.editClickListener);
         this.refreshButton.setOnClickListener(this.refreshClickListener);
         this.firstOptionLayout.setOnClickListener(this.firstOptionClickListener);
         this.secondOptionLayout.setOnClickListener(this.secondOptionClickListener);
         this.thirdOptionLayout.setOnClickListener(this.thirdOptionClickListener);
         this.completedButton.setOnClickListener(this.completeClickListener);
         this.injuryButton.setOnClickListener(this.injuryClickListener);
      }
      if(stepSavedFlags != 0L) {
         View view = this.refreshButton;
         int visibility;
         // 0 and 8 are the values of View.VISIBLE and View.GONE.
         if(showRefresh) {
            visibility = 0;
         } else {
            visibility = 8;
         }
         // Comparing with the current visibility means the bounce plays only on a change to
         // visible, not on every rebind.
         if(visibility != view.getVisibility()) {
            if(visibility == 0) {
               // becoming visible plays the bounce animation
               view.setVisibility(visibility);
               Context context = view.getContext();
               Animation animation = AnimationUtils.loadAnimation(context, com.brivilio.runplanner.R.anim.show_bounce);
               animation.setAnimationListener(new BounceAnimationListener(null));
               view.startAnimation(animation);
            } else {
               view.setVisibility(visibility);
            }
         }
      }
      if((dirtyFlags & 0x620L) != 0L) {
         PaddingAdapters.setPadding(this.firstOptionLayout, firstOptionPadding);
         PaddingAdapters.setPadding(this.secondOptionLayout, secondOptionPadding);
         PaddingAdapters.setPadding(this.thirdOptionLayout, thirdOptionPadding);
         TextView actionView = this.actionText;
         // With iconRes 0 the action text keeps whatever left drawable it had before.
         if(iconRes != 0) {
            Drawable iconDrawable = ContextCompat.getDrawable(actionView.getContext(), iconRes);
            if(iconDrawable != null) {
               actionView.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null);
            }
         }
         CommonBindingAdapters.setTextResource(this.actionText, titleRes);
         CommonBindingAdapters.setTextResource(this.badgeText, descriptionRes);
      }
      if((dirtyFlags & 0x640L) != 0L) {
         TextBindingAdapters.setText(this.subtitleText, runTitle);
      }
   }

   /**
    * True while any change bit waits for executeBindings, which clears the field at its start.
    */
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

   /**
    * Assigns rather than ORs bit 1024: every view mask contains it, so the pending pass redoes all
    * reads, registrations and view updates and other bits add nothing.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1024L;
      }
      this.requestRebind();
   }

   /**
    * Called for the observed LiveData in slot localFieldId; fieldId 0 means its value changed,
    * which sets bit 1 << localFieldId (slot 5 sets 32) and returns true so a rebind follows. Other
    * field ids and unknown slots return false and set no bit.
    */
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = true;
      switch(localFieldId) {
      case 0:
         LiveData<String> viewModelDate = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }
         } else {
            changed = false;
         }

         return changed;
      case 1:
         LiveData<Boolean> viewModelShowSettings = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
            }
         } else {
            changed = false;
         }

         return changed;
      case 2:
         LiveData<Boolean> viewModelStepActive = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
            }
         } else {
            changed = false;
         }

         return changed;
      case 3:
         MutableLiveData<Boolean> viewModelStepSaved = (MutableLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 8L;
            }
         } else {
            changed = false;
         }

         return changed;
      case 4:
         MutableLiveData<Boolean> viewModelStepSaving = (MutableLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 16L;
            }
         } else {
            changed = false;
         }

         return changed;
      case 5:
         LiveData<Run> viewModelRunStatus = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 32L;
            }
         } else {
            changed = false;
         }

         return changed;
      case 6:
         LiveData<String> viewModelRunTitle = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 64L;
            }
         } else {
            changed = false;
         }

         return changed;
      case 7:
         LiveData<CardData> viewModelStepsState = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 128L;
            }
         } else {
            changed = false;
         }

         return changed;
      case 8:
         LiveData<Boolean> viewModelCanEdit = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 256L;
            }
         } else {
            changed = false;
         }

         return changed;
      default:
         return false;
      }
   }

   /**
    * Bit 512 is in every read mask, so a new model, or null, makes the next pass reread all nine
    * LiveData and re-point their slots; 2 is the same variable id that setVariable accepts.
    */
   @Override
   public void setViewModel(TodayModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 512L;
      }

      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   /**
    * Only variable id 2 is accepted and routed to setViewModel through a cast to TodayModel; any
    * other id returns false and leaves the binding unchanged.
    */
   @Override
   public boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
      if (2 == variableId) {
         this.setViewModel((TodayModel) variable);
      }
      else {
         variableSet = false;
      }
      return variableSet;
   }
}
