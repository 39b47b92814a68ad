// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting.data), not served by the registry.
package chartdata;

import android.graphics.drawable.Drawable;

import java.util.List;

import chartutil.Units;

/**
 * One line of a chart: its entries in x order and how they are drawn.
 */
public class LineDataSet {
    public final List<Entry> entries;
    public final String label;
    public boolean drawValues = true;
    public boolean drawFilled = false;
    public boolean drawCircles = true;
    /**
     * 4 joins the entries with smooth curves; any other value with straight segments.
     */
    public int mode = 0;
    public float lineWidth = Units.dpToPixels(1f);
    /**
     * Drawn under the line when drawFilled is set; without it the line colour fills that area.
     */
    public Drawable fillDrawable;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }
}
