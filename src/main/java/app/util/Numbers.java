/*
 * Static helpers that map a float linearly from one range onto another, and join three strings.
 */
package app.util;

public final class Numbers {

  /**
   * Example: remap(15, 10, 2, 100) = (15 - 10) * 2 + 100 = 110.
   */
  public static float remap(float value, float baseRangeMin, float baseRangeFactor,
                             float targetRangeMin) {
    return ((value - baseRangeMin) * baseRangeFactor) + targetRangeMin;
  }

  public static String concat(String left, String middle, String right) {
    // Java string concatenation turns any null argument into the text "null" instead of failing.
    return left + middle + right;
  }

}
