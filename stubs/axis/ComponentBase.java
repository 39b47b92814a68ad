// Stand-in for MPAndroidChart's ComponentBase (com.github.mikephil.charting.components), not served by the registry.
package axis;

import android.graphics.Color;

/**
 * A part of a chart that can be switched off: an axis, the legend or the description.
 */
public class ComponentBase {
    public boolean enabled = true;
    public int textColor = Color.BLACK;
}
