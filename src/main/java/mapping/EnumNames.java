/*
 * Maps week-type codes 1 to 5 and sentiment codes 1 to 3 to constant names for text. Any other
 * value, including 0, comes back as its decimal string, so callers always get a non-null result.
 */
package mapping;

/**
 * Names of the int-coded week types and sentiments, for messages. A value without a name gives its
 * number.
 */
public final class EnumNames {
    public static String weekTypeName(int weekType) {
        switch (weekType) {
            case 1:
                return "TRAINING";
            case 2:
                return "RECOVERY";
            case 3:
                return "TAPERING";
            case 4:
                return "NO_RUNNING";
            case 5:
                return "RACE";
            default:
                return String.valueOf(weekType);
        }
    }

    /**
     * Sentiment 0 has no name here, so sentimentName(0) gives "0".
     */
    public static String sentimentName(int sentiment) {
        switch (sentiment) {
            case 1:
                return "GREAT";
            case 2:
                return "GOOD";
            case 3:
                return "BAD";
            default:
                return String.valueOf(sentiment);
        }
    }
}
