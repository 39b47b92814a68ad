/*
 * Supplies integers through an abstract getValue, using one platform-created source and a DEFAULT
 * instance that forwards to it.
 */
package util.random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import platform.Platforms;

public abstract class IntSource {
    public abstract int getValue();
    /**
     * DEFAULT is built before source but reads it only inside getValue, after class initialisation
     * has set it.
     */
    public static final DefaultIntSource DEFAULT = new DefaultIntSource(null);
    public static final IntSource source = Platforms.current.newDefaultRandom();

    // Delegates every call to the platform's default source.
    public static final class DefaultIntSource extends IntSource implements Serializable {

        public DefaultIntSource(DefaultConstructorMarker marker) {}

        @Override
        public int getValue() {
            return source.getValue();
        }
    }
}
