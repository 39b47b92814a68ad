// Stand-in for MPAndroidChart's Easing (com.github.mikephil.charting.animation), not served by the registry.
package animation;

import android.animation.TimeInterpolator;

public final class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    /**
     * Accelerates through the first half and decelerates through the second.
     */
    public static final EasingFunction EASE_IN_OUT_QUAD = input -> {
        if (input < 0.5f) {
            return 2f * input * input;
        }
        float rest = -2f * input + 2f;
        return 1f - rest * rest / 2f;
    };

    private Easing() {
    }
}
