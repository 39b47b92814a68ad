/*
 * Feeds lists of CheckItem into a RecyclerView through ListAdapter, which diffs each submitted
 * list using ChecklistDiffCallback. Each row is inflated from the checklist_item layout into an
 * ItemBinding. Binding a row hands it the fragment's model and its item, and attaches a click
 * listener and a long-press listener that both capture the bound position. updateItem forces one
 * row to rebind after an in-place edit.
 */
package app.today;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.diff.ChecklistDiffCallback;
import app.checklist.CheckItem;
import app.planner.DayClickListener;
import app.ui.binding.ItemBinding;
import kotlin.jvm.internal.Intrinsics;
import com.brivilio.runplanner.R;
import com.brivilio.runplanner.ui.today.TodayFragment;

public final class ChecklistAdapter extends ListAdapter<CheckItem, ChecklistAdapter.ChecklistViewHolder> {
    public final TodayFragment today;

    public ChecklistAdapter(TodayFragment today) {
        super(new ChecklistDiffCallback());
        this.today = today;
    }

    @Override
    public void onBindViewHolder(ChecklistViewHolder checklistViewHolder, int i) {
        ChecklistViewHolder holder = (ChecklistViewHolder) checklistViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads from the list last submitted, so i must be below that list's size.
        Object object = getItem(i);
        Intrinsics.checkNotNullExpressionValue(object, "getItem(position)");

        CheckItem checkItem = (CheckItem) object;
        TodayFragment today = this.today;
        Intrinsics.checkNotNullParameter(today, "today");
        holder.binding.setViewModel(today.getModel());
        holder.binding.setItem(checkItem);
        // New listener objects are made on every bind so they carry this row's current item and
        // position rather than those of a recycled view.
        holder.binding.label.setOnClickListener(new DayClickListener(today, i, checkItem, holder));
        holder.binding.label.setOnLongClickListener(new CheckItemLongClickListener(today, checkItem, i));
    }

    @Override
    public ChecklistViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int defaultIndex = ItemBinding.DEFAULT_ID;
        DataBindingComponent dataBindingComponent = DataBindingUtil.getDefaultComponent();
        // Inflates without attaching to the parent, since RecyclerView attaches row views itself;
        // the null argument means no custom binding component is used.
        ItemBinding inflate = (ItemBinding) ViewDataBinding.inflateInternal(from, R.layout.checklist_item, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
        return new ChecklistViewHolder(inflate);
    }

    /**
     * The step was changed in place, so the next list from the database compares equal to it and
     * the diff would not rebind its row; the row is rebound here instead.
     */
    public final void updateItem(int position, CheckItem checkItem) {
        // The item is sent as a payload, but only the two-argument onBindViewHolder is overridden,
        // so the whole row is rebound.
        notifyItemChanged(position, checkItem);
    }

    public static final class ChecklistViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ItemBinding binding;

        public ChecklistViewHolder(ItemBinding itemBinding) {
            // The binding's root view becomes the item view that RecyclerView recycles.
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
