// Stand-in for MPAndroidChart's Utils.convertDpToPixel (com.github.mikephil.charting.utils), not served by the registry.
package chartutil;

import android.content.res.Resources;

public final class Units {

    public static float dpToPixels(float dp) {
        // System density here; the library, before Utils.init, returns dp unchanged.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    private Units() {
    }
}
