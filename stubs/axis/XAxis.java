// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components), not served by the registry.
package axis;

public class XAxis extends AxisBase {
    /**
     * 1 draws the labels above the content, 2 below it, 3 on both sides.
     */
    public int position = 1;

    public boolean labelsOnTop() {
        return (position & 1) != 0;
    }

    public boolean labelsAtBottom() {
        return (position & 2) != 0;
    }
}
