// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting.data), not served by the registry.
package chartdata;

public class Entry {
    public final float x;
    public final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
