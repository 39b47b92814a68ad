/*
 * Turns a chart axis value into a day and short month label by reading the value as an epoch day.
 */
package labels;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import formatter.ValueFormatter;

/**
 * Labels the x axis with dates: each value is the epoch day of a week's Monday.
 */
public final class XAxisLabelFormatter extends ValueFormatter {
    public final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("d MMM");

    @Override
    public String formatValue(float value) {
        // The cast truncates toward zero, so 20000.9 labels the same day as 20000.
        return LocalDate.ofEpochDay((long) value).format(formatter);
    }
}
