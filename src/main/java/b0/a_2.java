package b0;

/**
 * The week types in the order the week sheet lists them: 1 TRAINING, 2 RECOVERY, 3 TAPERING,
 * 4 NO_RUNNING, 5 RACE.
 */
public final class a_2 {
    public static int[] a() {
        return new int[]{1, 2, 3, 4, 5};
    }
}
