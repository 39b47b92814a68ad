// Stand-in for the MPAndroidChart data set type that o2/d_2 names k2.e_2, with its rounding a_2; not served by the registry.
package k2;

/**
 * Only its nested rounding type is named, by o2/d_2.b(x, closestToY, rounding).
 */
public interface e_2 {

    /**
     * Which entry a lookup by x returns when no entry sits exactly at x.
     */
    enum a_2 {
        UP,
        DOWN,
        CLOSEST
    }
}
