package app.chart.data;

/**
 * Marks what gives a chart renderer its data; ChartDataSource declares what it gives.
 */
public interface ChartProvider {
}
