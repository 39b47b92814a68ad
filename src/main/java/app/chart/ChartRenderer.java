/*
 * Turns a list of weekly summaries into a filled line chart with no touch input, bottom x labels,
 * a left y axis starting at zero and labelled in thousands, and a grow-in animation. drawEntries
 * maps each summary's x and y into an Entry and passes the entries, with the stored color, to
 * configureChart. configureChart builds the dataset, styles the axes, sets the data, and only then
 * starts the animation.
 */
package app.chart;

import android.animation.ObjectAnimator;
import android.util.Log;

import com.brivilio.runplanner.R;
import com.github.mikephil.charting.charts.LineChart;

import animation.ChartAnimator;
import animation.Easing;

import app.training.WeekSummary;

import axis.XAxis;
import axis.YAxis;

import chartdata.Entry;
import chartdata.LineData;
import chartdata.LineDataSet;

import chartutil.Units;

import chartview.BaseChart;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import labels.XAxisLabelFormatter;

import android.content.Context;

public final class ChartRenderer {
    public final Context context;
    public final LineChart chart;
    /**
     * Although named color, it is loaded with getDrawable in configureChart, so it must be a
     * drawable resource id.
     */
    public final int color;

    public ChartRenderer(Context context, LineChart chart, int color) {
        this.context = context;
        this.chart = chart;
        this.color = color;
    }

    // Bit 4 of the mask selects the default gradient drawable.
    public ChartRenderer(
        Context context,
        LineChart lineChart,
        int color,
        int defaultsMask
    ) {
      // The mask is tested against the value 4. For example, a mask of 5 or 6 picks the gradient
      // drawable, while a mask of 3 keeps the passed color.
      this(context,lineChart,(defaultsMask & 4) != 0 ? R.drawable.gradient2 : color);
    }
    /**
     * @param data data entries
     */
    public final void drawEntries(List<WeekSummary> data) {
        try {
            // A null list is treated as empty, which gives a chart with a dataset but no points.
            if (data == null) {
                data = EmptyList.INSTANCE;
            }

            // The list is presized to the input size, because collectionSizeOrDefault returns a
            // collection's size and falls back to 10 otherwise.
            List<Entry> entries = new ArrayList<Entry>(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (WeekSummary entry : data) {
                Entry item =new Entry(entry.x, entry.y);
                entries.add(item);
            }

            configureChart(entries, color);
        } catch (Exception e) {
            // Any exception from mapping or configuring is logged and swallowed, so the caller
            // never sees it and the chart may be left partly configured.
            Log.e("[RunPlanner] Chart", Intrinsics.stringPlus("Can not draw chart: ", e));
        }
    }

    public final void configureChart(List<? extends Entry> entries, int color) {
        // Create dataset
        Context context = this.context;

        LineDataSet dataSet = new LineDataSet((List<Entry>) entries, "Time");
        dataSet.drawValues = false;
        dataSet.drawFilled = true;
        dataSet.drawCircles = false;
        dataSet.mode = 4;
        dataSet.lineWidth = Units.dpToPixels(0.0f);
        // This resolves the color argument as a drawable for the area fill, such as gradient2 from
        // the mask constructor.
        dataSet.fillDrawable = ContextCompat.getDrawable(context, color);
        dataSet.drawFilled = true;

        // Set up chart view
        LineChart chart = this.chart;
        chart.setTouchEnabled(false);
        chart.setPinchZoom(false);
        chart.getDescription().enabled = false;
        chart.setNoDataText("Generating chart");
        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
       Intrinsics.checkNotNullExpressionValue(xAxis, "xAxis");
        XAxisLabelFormatter xValueFormatter = new XAxisLabelFormatter();
        xAxis.enabled = true;
        xAxis.position = 2;
        xAxis.valueFormatter = xValueFormatter;
        xAxis.textColor = ContextCompat.getColor(context, R.color.dark_gray);
        xAxis.limitLines.clear();
        xAxis.drawGridLines = false;
        xAxis.labelCount = 3;

        // This one false flag hides both the right axis and the legend.
        boolean axisVisible = false;
        chart.getAxisRight().enabled = axisVisible;

        YAxis yAxisLeft = chart.getAxisLeft();
        Intrinsics.checkNotNullExpressionValue(yAxisLeft, "yAxis");
        yAxisLeft.customMinimum = true;
        yAxisLeft.minimum = 0.0f;
        // The range is recomputed against the current maximum after forcing the minimum to 0, so a
        // maximum of 12 gives a range of 12.
        yAxisLeft.range = Math.abs(yAxisLeft.maximum - yAxisLeft.minimum);
        yAxisLeft.granularity = 1.0f;
        yAxisLeft.granularityEnabled = true;
        yAxisLeft.textColor = ContextCompat.getColor(context, R.color.dark_gray);
        yAxisLeft.limitLines.clear();
        yAxisLeft.drawGridLines = false;
        yAxisLeft.valueFormatter = new ThousandsValueFormatter();

        chart.getLegend().enabled = axisVisible;

        // The data must be set before the animation starts, so the animator has points to redraw.
        chart.setData(new LineData(dataSet));
        // Animate the Y phase from 0 to 1
        BaseChart chart2 = this.chart;
        Easing.EasingFunction easeInOutQuad = Easing.EASE_IN_OUT_QUAD;
        ChartAnimator chartAnimator = chart2.animator;
        Objects.requireNonNull(chartAnimator);
        // phaseY scales the drawn y values from 0 to full height over 700 ms, and the chart's
        // update listener redraws on each frame.
        ObjectAnimator animator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", new float[]{0.0f, 1.0f});
        animator.setInterpolator(easeInOutQuad);
        animator.setDuration(700);
        animator.addUpdateListener(chartAnimator.updateListener);
        animator.start();
    }
}
