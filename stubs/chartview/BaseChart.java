// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting.charts), not served by the registry.
package chartview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import animation.ChartAnimator;
import axis.ComponentBase;

/**
 * What every chart view has: the animator it draws its phase from, a legend, a description (the
 * view's content description) and the text shown while it has no data.
 */
public abstract class BaseChart extends View {
    public final ChartAnimator animator = new ChartAnimator(animation -> postInvalidateOnAnimation());
    protected final ComponentBase description = new ComponentBase();
    protected final ComponentBase legend = new ComponentBase();
    protected String noDataText = "No chart data available.";
    protected boolean touchEnabled = true;

    public BaseChart(Context context) {
        super(context);
    }

    public BaseChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }
}
