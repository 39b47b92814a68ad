/*
 * Converts stored 1-based week type codes to positions and lists the codes in display order.
 */
package mapping;

/**
 * Week types are stored as 1-based ints (1 TRAINING to 5 RACE); ordinal gives their 0-based
 * position, and callers reject what falls outside 0 to 4.
 */
public final class WeekTypeMapper {
    /**
     * For example, RACE is stored as 5 and gives position 4, while 0 gives -1.
     */
    public static int ordinal(int weekType) {
        return weekType - 1;
    }

    /**
     * The week types in the order the week sheet lists them: 1 TRAINING, 2 RECOVERY, 3 TAPERING,
     * 4 NO_RUNNING, 5 RACE.
     */
    public static int[] inSheetOrder() {
        return new int[]{1, 2, 3, 4, 5};
    }
}
