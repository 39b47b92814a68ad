// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts), not served by the registry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import java.util.List;

import axis.AxisBase;
import axis.XAxis;
import axis.YAxis;
import chartdata.Entry;
import chartdata.LineData;
import chartdata.LineDataSet;
import chartutil.Transformer;
import chartutil.Units;
import chartview.BaseChart;

/**
 * Draws the entries of its data sets as lines, optionally filled down to the bottom of the
 * content, with an x axis, a left and a right y axis, the legend and the description.
 */
public class LineChart extends BaseChart {
    /**
     * Every data set, its circles, fill and legend box take this one colour here; in the library
     * each set has its own colours.
     */
    private static final int LINE_COLOR = Color.rgb(66, 133, 244);
    private static final int GRID_BACKGROUND_COLOR = Color.rgb(240, 240, 240);
    private static final int GRID_LINE_COLOR = Color.rgb(200, 200, 200);
    private static final int LIMIT_LINE_COLOR = Color.rgb(237, 91, 91);

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisSide.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisSide.RIGHT);
    private final Transformer transformer = new Transformer();
    private final RectF content = new RectF();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float spacing = Units.dpToPixels(6f);
    private final ScaleGestureDetector scaleDetector;
    private LineData data;
    /**
     * The grid background is on by default here; the library starts with it off.
     */
    private boolean drawGridBackground = true;
    /**
     * Pinch zoom starts on here; the library starts with it off.
     */
    private boolean pinchZoom = true;
    /**
     * The visible x range is the axis range divided by zoom, centred on zoomCenter where the
     * data allows.
     */
    private float zoom = 1f;
    private float zoomCenter;
    private float visibleMin;
    private float visibleRange;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(LINE_COLOR);
        fillPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStrokeWidth(Units.dpToPixels(1f));
        textPaint.setTextSize(Units.dpToPixels(10f));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float focus = visibleMin + (detector.getFocusX() - content.left) / content.width() * visibleRange;
                zoom = Math.max(1f, Math.min(20f, zoom * detector.getScaleFactor()));
                zoomCenter = focus;
                invalidate();
                return true;
            }
        });
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        if (data != null && !data.isEmpty()) {
            xAxis.calculate(data.xMin, data.xMax);
            axisLeft.calculate(data.yMin, data.yMax);
            axisRight.calculate(data.yMin, data.yMax);
            zoom = 1f;
            zoomCenter = xAxis.minimum;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        // Only pinch scaling of x is handled; the library also drags, highlights on tap and zooms
        // by double tap, and with pinch zoom off still scales each axis on its own.
        if (pinchZoom) {
            scaleDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getTextSize();
        if (data == null || data.isEmpty()) {
            // The library draws the no-data text in orange, not black.
            textPaint.setColor(Color.BLACK);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        boolean labelsOnTop = xAxis.enabled && xAxis.labelsOnTop();
        boolean labelsAtBottom = xAxis.enabled && xAxis.labelsAtBottom();
        boolean footer = legend.enabled || (description.enabled && getContentDescription() != null);
        // Room for the y labels beside the content and for half an x label past either end.
        float xLabelHalf = xAxis.enabled ? xLabelWidth() / 2f : 0f;
        boolean yLabels = axisLeft.enabled || axisRight.enabled;
        content.set(
                getPaddingLeft() + spacing + Math.max(labelWidth(axisLeft), xLabelHalf),
                getPaddingTop() + spacing + Math.max(labelsOnTop ? textHeight + spacing : 0f, yLabels ? textHeight / 2f : 0f),
                getWidth() - getPaddingRight() - spacing - Math.max(labelWidth(axisRight), xLabelHalf),
                getHeight() - getPaddingBottom() - spacing - (labelsAtBottom ? textHeight + spacing : 0f)
                        - (footer ? textHeight + spacing : 0f));
        if (content.width() <= 0f || content.height() <= 0f) {
            return;
        }
        if (drawGridBackground) {
            fillPaint.setColor(GRID_BACKGROUND_COLOR);
            canvas.drawRect(content, fillPaint);
        }
        visibleRange = xAxis.range / zoom;
        visibleMin = Math.max(xAxis.minimum, Math.min(zoomCenter - visibleRange / 2f, xAxis.maximum - visibleRange));
        transformer.prepare(visibleMin, visibleRange, axisLeft.minimum, axisLeft.range, content);

        drawXAxis(canvas, labelsOnTop, labelsAtBottom);
        drawYAxis(canvas, axisLeft);
        drawYAxis(canvas, axisRight);
        for (LineDataSet dataSet : data.dataSets) {
            drawDataSet(canvas, dataSet);
        }
        drawFooter(canvas);
    }

    private float labelWidth(YAxis axis) {
        if (!axis.enabled) {
            return 0f;
        }
        float width = 0f;
        for (float value : axis.labelValues()) {
            width = Math.max(width, textPaint.measureText(axis.formatLabel(value)));
        }
        return width + spacing;
    }

    private float xLabelWidth() {
        float width = 0f;
        for (float value : xAxis.labelValues()) {
            width = Math.max(width, textPaint.measureText(xAxis.formatLabel(value)));
        }
        return width;
    }

    private float xToPixel(float x) {
        float[] point = {x, axisLeft.minimum};
        transformer.pointValuesToPixel(point);
        return point[0];
    }

    private float yToPixel(AxisBase axis, float y) {
        float range = axis.range == 0f ? 1f : axis.range;
        return content.bottom - (y - axis.minimum) / range * content.height();
    }

    private void drawXAxis(Canvas canvas, boolean labelsOnTop, boolean labelsAtBottom) {
        if (!xAxis.enabled) {
            return;
        }
        textPaint.setColor(xAxis.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        gridPaint.setColor(GRID_LINE_COLOR);
        for (float value : xAxis.labelValues()) {
            if (value < visibleMin || value > visibleMin + visibleRange) {
                continue;
            }
            float x = xToPixel(value);
            String label = xAxis.formatLabel(value);
            if (labelsOnTop) {
                canvas.drawText(label, x, content.top - spacing, textPaint);
            }
            if (labelsAtBottom) {
                canvas.drawText(label, x, content.bottom + spacing + textPaint.getTextSize(), textPaint);
            }
            if (xAxis.drawGridLines) {
                canvas.drawLine(x, content.top, x, content.bottom, gridPaint);
            }
        }
        gridPaint.setColor(LIMIT_LINE_COLOR);
        for (float value : xAxis.limitLines) {
            float x = xToPixel(value);
            canvas.drawLine(x, content.top, x, content.bottom, gridPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.enabled) {
            return;
        }
        boolean left = axis.side == YAxis.AxisSide.LEFT;
        textPaint.setColor(axis.textColor);
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        gridPaint.setColor(GRID_LINE_COLOR);
        float labelX = left ? content.left - spacing / 2f : content.right + spacing / 2f;
        for (float value : axis.labelValues()) {
            float y = yToPixel(axis, value);
            canvas.drawText(axis.formatLabel(value), labelX, y + textPaint.getTextSize() / 3f, textPaint);
            if (axis.drawGridLines) {
                canvas.drawLine(content.left, y, content.right, y, gridPaint);
            }
        }
        gridPaint.setColor(LIMIT_LINE_COLOR);
        for (float value : axis.limitLines) {
            float y = yToPixel(axis, value);
            canvas.drawLine(content.left, y, content.right, y, gridPaint);
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet dataSet) {
        List<Entry> entries = dataSet.entries;
        if (entries.isEmpty()) {
            return;
        }
        float phaseY = animator.getPhaseY();
        float[] points = new float[entries.size() * 2];
        for (int i = 0; i < entries.size(); i++) {
            points[i * 2] = entries.get(i).x;
            points[i * 2 + 1] = entries.get(i).y * phaseY;
        }
        transformer.pointValuesToPixel(points);

        Path line = new Path();
        line.moveTo(points[0], points[1]);
        for (int i = 2; i < points.length; i += 2) {
            if (dataSet.mode == 4) {
                float middleX = (points[i - 2] + points[i]) / 2f;
                line.cubicTo(middleX, points[i - 1], middleX, points[i + 1], points[i], points[i + 1]);
            } else {
                line.lineTo(points[i], points[i + 1]);
            }
        }

        canvas.save();
        canvas.clipRect(content);
        if (dataSet.drawFilled) {
            Path fill = new Path(line);
            // Filled to the content's bottom here; the library's default fills to y 0 for a set
            // with values of both signs, and for an all-negative set up to the chart's top.
            fill.lineTo(points[points.length - 2], content.bottom);
            fill.lineTo(points[0], content.bottom);
            fill.close();
            Drawable drawable = dataSet.fillDrawable;
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                fillPaint.setColor(LINE_COLOR);
                fillPaint.setAlpha(85);
                canvas.drawPath(fill, fillPaint);
            }
        }
        // A zero width draws no line at all, not a hairline.
        if (dataSet.lineWidth > 0f) {
            linePaint.setStrokeWidth(dataSet.lineWidth);
            canvas.drawPath(line, linePaint);
        }
        if (dataSet.drawCircles) {
            fillPaint.setColor(LINE_COLOR);
            for (int i = 0; i < points.length; i += 2) {
                canvas.drawCircle(points[i], points[i + 1], spacing / 2f, fillPaint);
            }
        }
        canvas.restore();

        // Values are drawn for any number of entries; the library by default stops drawing them
        // once 100 or more entries are visible.
        if (dataSet.drawValues) {
            textPaint.setColor(axisLeft.textColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < entries.size(); i++) {
                // The left axis's formatter is used here; the library formats values with the data
                // set's own value formatter.
                canvas.drawText(axisLeft.formatLabel(entries.get(i).y), points[i * 2], points[i * 2 + 1] - spacing, textPaint);
            }
        }
    }

    private void drawFooter(Canvas canvas) {
        float baseline = getHeight() - getPaddingBottom() - spacing;
        if (legend.enabled) {
            float x = getPaddingLeft() + spacing;
            float size = textPaint.getTextSize();
            textPaint.setColor(legend.textColor);
            textPaint.setTextAlign(Paint.Align.LEFT);
            fillPaint.setColor(LINE_COLOR);
            for (LineDataSet dataSet : data.dataSets) {
                canvas.drawRect(x, baseline - size, x + size, baseline, fillPaint);
                x += size + spacing / 2f;
                canvas.drawText(dataSet.label, x, baseline, textPaint);
                x += textPaint.measureText(dataSet.label) + spacing;
            }
        }
        CharSequence text = getContentDescription();
        if (description.enabled && text != null) {
            textPaint.setColor(description.textColor);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text.toString(), getWidth() - getPaddingRight() - spacing, baseline, textPaint);
        }
    }
}
