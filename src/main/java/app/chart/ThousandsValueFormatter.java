/*
 * Formats axis values as a truncated integer followed by K, so 2.7 becomes 2K.
 */
package app.chart;

import formatter.ValueFormatter;

public final class ThousandsValueFormatter extends ValueFormatter {

    @Override
    public String formatValue(float value) {
        return ((int) value) + "K";
    }
}
