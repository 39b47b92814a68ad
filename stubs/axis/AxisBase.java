// Stand-in for MPAndroidChart's AxisBase (com.github.mikephil.charting.components), not served by the registry.
package axis;

import java.util.ArrayList;
import java.util.List;

import formatter.ValueFormatter;

/**
 * The range, labels, grid lines and limit lines of one axis.
 */
public class AxisBase extends ComponentBase {
    public ValueFormatter valueFormatter;
    /**
     * Values at which a line is drawn across the content.
     */
    public final List<Float> limitLines = new ArrayList<>();
    public boolean drawGridLines = true;
    public int labelCount = 6;
    public float granularity = 1f;
    public boolean granularityEnabled = false;
    /**
     * When set, minimum stays as given instead of following the data.
     */
    public boolean customMinimum = false;
    public float minimum = 0f;
    public float maximum = 0f;
    public float range = 0f;

    /**
     * A flat axis keeps range 0 here; the library widens it by 1 on each side.
     */
    public void calculate(float dataMin, float dataMax) {
        if (!customMinimum) {
            minimum = dataMin;
        }
        maximum = Math.max(dataMax, minimum);
        range = Math.abs(maximum - minimum);
    }

    public List<Float> labelValues() {
        List<Float> values = new ArrayList<>();
        float step = labelCount > 1 ? range / (labelCount - 1) : 0f;
        if (granularityEnabled && granularity > 0f) {
            // Steps become whole multiples of the granularity.
            step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
        }
        if (step <= 0f) {
            values.add(minimum);
            return values;
        }
        for (float value = minimum; value <= maximum + step / 1000f; value += step) {
            values.add(value);
        }
        return values;
    }

    public String formatLabel(float value) {
        return valueFormatter != null ? valueFormatter.formatValue(value) : String.valueOf(value);
    }
}
