/*
 * Holds shared constants: a singleton instance used elsewhere as a sentinel, four card states, two
 * labelled condition tokens and two integer state sets. Each card state pairs a gradient, a text
 * resource and an image. All of them are built once, during class initialization.
 */
package app.util;

import com.brivilio.runplanner.R;

import app.today.CardData;
import app.threadcontext.ConditionValue;

public final class UiConstants {
    public static final UiConstants INSTANCE = new UiConstants();
    /**
     * Initialized inline, which places it right after INSTANCE and before the static block in
     * initialization order.
     */
    public static final CardData noRunsState = new CardData(R.drawable.gradient1, R.string.no_runs_today, R.drawable.no_runs);
    public static final CardData completedState;
    public static final CardData injuryState;
    public static final CardData canceledState;
    public static final ConditionValue resumeToken;
    public static final int[] checkableStateSetWithChecked;
    public static final int[] checkableStateSet;
    public static final Object noDecision;

    public UiConstants() {
    }

    static {
        completedState = new CardData(R.drawable.gradient2, R.string.feedback_completed, R.drawable.run_success);
        injuryState = new CardData(R.drawable.gradient4, R.string.feedback_injury, R.drawable.run_injury);
        // Reuses the no_runs image from noRunsState but with a different gradient and text.
        canceledState = new CardData(R.drawable.gradient8, R.string.feedback_canceled, R.drawable.no_runs);
        resumeToken = new ConditionValue("RESUME_TOKEN");
        checkableStateSetWithChecked = new int[] {16842755, 16842960, 16842961};
        // Holds the same entries as checkableStateSetWithChecked, minus its middle one.
        checkableStateSet = new int[] {16842755, 16842961};
        // A separate token from resumeToken, built with its own label.
        noDecision = new ConditionValue("NO_DECISION");
    }
}
