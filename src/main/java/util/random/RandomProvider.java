/*
 * Adapts a Random into an IntSource: each getValue draws one full-range int from getRandom.
 */
package util.random;

import java.util.Random;

/**
 * An IntSource drawing from the java.util.Random that getRandom supplies.
 */
public abstract class RandomProvider extends IntSource {
    public abstract Random getRandom();

    @Override
    public int getValue() {
        return getRandom().nextInt();
    }
}
