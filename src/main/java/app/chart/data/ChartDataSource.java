/*
 * Declares what a chart reads from its data provider: data, visible x bounds and per-axis
 * transformers.
 */
package app.chart.data;

import axis.YAxis;

import chartdata.ChartData;

import chartutil.Transformer;

public interface ChartDataSource  extends ChartProvider {
	ChartData getData();
	float getHighestVisibleX();
	float getLowestVisibleX();
	Transformer getTransformer(YAxis.AxisSide axis);
}
