// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter), not served by the registry.
package formatter;

/**
 * Turns an axis value into the label drawn for it.
 */
public abstract class ValueFormatter {

    /**
     * Abstract in this stub, unlike MPAndroidChart's ValueFormatter, whose formatting methods all
     * have default bodies.
     */
    public abstract String formatValue(float value);
}
