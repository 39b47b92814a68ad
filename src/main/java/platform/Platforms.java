/*
 * Holds one shared instance whose newDefaultRandom returns a fresh ThreadLocalRandomSource on
 * every call.
 */
package platform;

import app.random.ThreadLocalRandomSource;
import util.random.IntSource;

/**
 * What the platform offers; current is the one in use.
 */
public final class Platforms {
    public static final Platforms current = new Platforms();

    public IntSource newDefaultRandom() {
        return new ThreadLocalRandomSource();
    }
}
