/*
 * Treats a value as either a plain result or a Failure wrapper holding a Throwable; the outer
 * class itself keeps no instance state.
 */
package app.util;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Result<T> implements Serializable {
    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }


        public boolean equals(Object other) {
            // Two failures are equal when their exceptions are equal, compared null-safely.
            return other instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure) other).exception);
        }

        public int hashCode() {
            return this.exception.hashCode();
        }


        public String toString() {
            return "Failure(" + this.exception + ')';
        }
    }

    /**
     * Returns null for any value that is not a Failure, including null itself.
     */
    public static final Throwable exceptionOrNull(Object value) {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }
}
