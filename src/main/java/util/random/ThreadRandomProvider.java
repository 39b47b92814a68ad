/*
 * Returns the Random kept in its RandomStorage.
 */
package util.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadRandomProvider extends RandomProvider {
    public final RandomStorage randomStorage = new RandomStorage();

    @Override
    public Random getRandom() {
        Object value = randomStorage.get();
        // A null value from the storage throws here, with a message naming implStorage.get(),
        // instead of being returned.
        Intrinsics.checkNotNullExpressionValue(value, "implStorage.get()");
        return (Random) value;
    }
}
