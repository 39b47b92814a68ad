// Stand-in for MPAndroidChart's Transformer (com.github.mikephil.charting.utils), not served by the registry.
package chartutil;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Maps chart values to pixels: x grows to the right from the content's left edge, y grows upwards
 * from its bottom edge.
 */
public class Transformer {
    private final Matrix matrix = new Matrix();

    /**
     * A zero range divides by 1 here; the library uses a scale of 0 instead.
     */
    public void prepare(float xMin, float xRange, float yMin, float yRange, RectF content) {
        // A single value has no range; it is drawn at the start of the axis.
        float scaleX = content.width() / (xRange == 0f ? 1f : xRange);
        float scaleY = content.height() / (yRange == 0f ? 1f : yRange);
        matrix.reset();
        matrix.postTranslate(-xMin, -yMin);
        matrix.postScale(scaleX, -scaleY);
        matrix.postTranslate(content.left, content.bottom);
    }

    public void pointValuesToPixel(float[] points) {
        matrix.mapPoints(points);
    }

    public void pathValuesToPixel(Path path) {
        path.transform(matrix);
    }
}
