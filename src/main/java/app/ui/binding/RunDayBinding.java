/*
 * Binds a day card to a RunDay. setVariable with id 3 stores the RunDay and flags a rebind, and
 * executeBindings turns its date into short day-and-month text. Of the five bound views, only the
 * date text depends on the RunDay; every refresh clears the image and passes null for the title,
 * subtitle and status text. mDirtyFlags tracks pending work: bit 0x1 for a new RunDay and 0x2 for
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.brivilio.runplanner.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import app.adapters.TextBindingAdapters;
import schedule.RunDay;

public class RunDayBinding extends AbstractRunDayBinding  {
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the card image id is mapped here, to slot 6 of seven. The constructor reads slots 1
        // to 5 as image, date, title, subtitle and status, and slot 0 as the root CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.data_card_image, 6);
    }
    // views
    public final ImageView mImage;
    public final TextView mDate;
    public final TextView mTitle;
    public final TextView mSubtitle;
    public final TextView mStatus;

    public RunDayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RunDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            );
        this.mImage = (android.widget.ImageView) bindings[1];
        this.mImage.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.mDate = (android.widget.TextView) bindings[2];
        this.mDate.setTag(null);
        this.mTitle = (android.widget.TextView) bindings[3];
        this.mTitle.setTag(null);
        this.mSubtitle = (android.widget.TextView) bindings[4];
        this.mSubtitle.setTag(null);
        this.mStatus = (android.widget.TextView) bindings[5];
        this.mStatus.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets code that holds only the
        // view find it. invalidateAll then schedules the first full bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RunDay runDay = mRunDay;
        java.lang.String runDayGetDateToString;

        // A null RunDay gives null date text, while a RunDay whose getDate() is null gives an
        // empty string. A date value is a count of days since the epoch, formatted with pattern d
        // MMM, so a single-digit day has no leading zero.
        if ((dirtyFlags & 0x3L) != 0 && runDay != null) {
            java.lang.Long runDayDate = runDay.getDate();
            if (runDayDate != null) {
                java.time.LocalDate localDate = LocalDate.ofEpochDay(runDayDate);
                runDayGetDateToString = localDate.format(DateTimeFormatter.ofPattern("d MMM"));
            } else {
                runDayGetDateToString = "";
            }
        } else {
            runDayGetDateToString = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // These updates all run whenever either dirty bit is set. Resource id 0 leaves the
            // image with no drawable.
            mImage.setImageResource(0);
            TextBindingAdapters.setText(mDate, runDayGetDateToString);
            TextBindingAdapters.setText(mTitle, null);
            TextBindingAdapters.setText(mSubtitle, null);
            TextBindingAdapters.setText(mStatus, null);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (3 == variableId) {
                this.mRunDay = (RunDay) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(3);
                requestRebind();
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }
}
