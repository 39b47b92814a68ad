/*
 * Lets a RecyclerView's add and move animations use a chosen easing curve. Both overrides let
 * DefaultItemAnimator queue the item first, then set the interpolator on the item view's
 * ViewPropertyAnimator, which the queued animation runs with.
 */
package animator;

import android.view.animation.Interpolator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator that runs the add and move animations with the given interpolator. The default
 * animator resets each item's interpolator when it queues the item, so it is set again after that.
 */
public class InterpolatedItemAnimator extends DefaultItemAnimator {
    public final Interpolator interpolator;

    public InterpolatedItemAnimator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    @Override // androidx.recyclerview.widget.DefaultItemAnimator
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        boolean queued = super.animateAdd(holder);
        holder.itemView.animate().setInterpolator(this.interpolator);
        // The queued flag is passed on unchanged, so RecyclerView still learns whether pending
        // animations need to run.
        return queued;
    }

    @Override // androidx.recyclerview.widget.DefaultItemAnimator
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        boolean queued = super.animateMove(holder, fromX, fromY, toX, toY);
        holder.itemView.animate().setInterpolator(this.interpolator);
        return queued;
    }
}
