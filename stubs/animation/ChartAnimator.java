// Stand-in for MPAndroidChart's ChartAnimator (com.github.mikephil.charting.animation), not served by the registry.
package animation;

import android.animation.ValueAnimator;

/**
 * Holds the Y phase a chart draws its values with. An ObjectAnimator drives "phaseY" and calls
 * updateListener on every frame so the chart redraws.
 */
public class ChartAnimator {
    public final ValueAnimator.AnimatorUpdateListener updateListener;
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }
}
