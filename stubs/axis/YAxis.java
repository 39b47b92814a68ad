// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components), not served by the registry.
package axis;

public class YAxis extends AxisBase {

    public enum AxisSide {
        LEFT,
        RIGHT
    }

    public final AxisSide side;

    public YAxis(AxisSide side) {
        this.side = side;
    }
}
