/*
 * Base for a run list item binding; of the three views its constructor receives it stores only the
 * root LinearLayout, which RunItemBinding passes from slot 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRunItemBinding extends ViewDataBinding {

    // views
    public final LinearLayout mRoot;

    public AbstractRunItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView mRunItem
        , TextView mRunType
        , LinearLayout mRoot) {

        super(bindingComponent, root, localFieldCount);
        this.mRoot = mRoot;
    }

}
