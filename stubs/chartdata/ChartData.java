// Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting.data), not served by the registry.
package chartdata;

import java.util.List;

/**
 * The data sets of a chart with the bounds of all their entries.
 */
public class ChartData {
    public final List<LineDataSet> dataSets;
    public float xMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float yMax = -Float.MAX_VALUE;

    public ChartData(List<LineDataSet> dataSets) {
        this.dataSets = dataSets;
        for (LineDataSet dataSet : dataSets) {
            for (Entry entry : dataSet.entries) {
                xMin = Math.min(xMin, entry.x);
                xMax = Math.max(xMax, entry.x);
                yMin = Math.min(yMin, entry.y);
                yMax = Math.max(yMax, entry.y);
            }
        }
    }

    public boolean isEmpty() {
        return xMin > xMax;
    }
}
