/*
 * Holds shared static values: an empty Resumable array, a named condition marker object, and
 * attribute id arrays, two of which hold the same single entry.
 */
package app.constants;

import com.brivilio.runplanner.R;

import app.coroutines.Resumable;
import app.threadcontext.ConditionValue;

public final class AppConstants {
    public static final Resumable[] emptyItems = new Resumable[0];
    public static final Object conditionFalse = new ConditionValue("CONDITION_FALSE");

    public static AppConstants instance = null;

    public static final int[] attrsFirst = { 16842755 };
    public static final int[] attrsSecond = { 16842755 };

    public static final int[] navHostAttrs = { R.attr.defaultNavHost };
}
