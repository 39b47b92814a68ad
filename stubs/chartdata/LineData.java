// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data), not served by the registry.
package chartdata;

import java.util.Arrays;

public class LineData extends ChartData {

    public LineData(LineDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}
