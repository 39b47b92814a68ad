/*
 * Declares what a week card binding shares: the bound Week plus final references to the days row,
 * date range and week type labels, icon, menu button and mileage text. WeekBinding's constructor
 * sets them once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.training.Week;

public abstract class AbstractWeekBinding extends ViewDataBinding {

    public static final int NONE = 0;

    // variables
    public Week mWeek;

    // views
    public final LinearLayout mRoot;
    public final TextView mDateRange;
    public final ImageView mIcon;
    public final ImageView mMenuButton;
    public final TextView mWeekType;
    public final TextView mWeeklyMileage;

    /**
     * Each view argument is stored as given; WeekBinding passes them from its mapped slots 4, 1,
     * 3, 13, 2 and 12, in this parameter order.
     */
    public AbstractWeekBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout mRoot
        , TextView mDateRange
        , ImageView mIcon
        , ImageView mMenuButton
        , TextView mWeekType
        , TextView mWeeklyMileage) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = mRoot;
        this.mDateRange = mDateRange;
        this.mIcon = mIcon;
        this.mMenuButton = mMenuButton;
        this.mWeekType = mWeekType;
        this.mWeeklyMileage = mWeeklyMileage;
    }

    /**
     * Variable id 6 is the Week; any other id is not taken and gives false.
     */
    public abstract boolean setVariable(int variableId, Object variable);

}
