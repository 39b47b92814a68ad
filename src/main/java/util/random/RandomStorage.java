/*
 * A ThreadLocal whose initialValue creates a new Random the first time each thread calls get.
 */
package util.random;

import java.util.Random;

/**
 * Gives each thread its own Random, made on the thread's first get.
 */
public final class RandomStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
