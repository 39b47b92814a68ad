/*
 * Immutable pair of two values with value-based equality. equals compares both components
 * null-safely, and hashCode combines them so that equal pairs hash alike.
 */
package app.util;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }


    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Pair)) return false;

        Pair pair = (Pair) o;

        if (!Intrinsics.areEqual(this.first, pair.first)) return false;
        if (!Intrinsics.areEqual(this.second, pair.second)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null component counts as 0. For example, hashes 1 and 2 give 1 * 31 + 2 = 33, while
        // the swapped pair gives 2 * 31 + 1 = 63.
        return (this.first == null ? 0 : this.first.hashCode()) * 31
                + (this.second == null ? 0 : this.second.hashCode());
    }
}
