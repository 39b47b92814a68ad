/*
 * Adapts an optional Kotlin end action to Animation.AnimationListener, so an animation can run a
 * lambda when it finishes.
 */
package app.common;

import android.view.animation.Animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Listener for the one-shot view animations. Only the end is reported, and only when an end
 * action was given.
 */
public final class BounceAnimationListener implements Animation.AnimationListener {
    public final Function0<Unit> onEnd;

    public BounceAnimationListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }

    /**
     * Start and repeat need no action, so their bodies stay empty.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Function0<Unit> onEnd = this.onEnd;
        if (onEnd != null) {
            onEnd.invoke();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
