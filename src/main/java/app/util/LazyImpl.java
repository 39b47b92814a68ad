/*
 * Thread-safe lazy holder. getValue runs the producer at most once, caches the result in a
 * volatile field, and then drops the producer. A shared sentinel object marks the not-yet-computed
 * state, so null can be a valid cached value.
 */
package app.util;

import java.io.Serializable;

import functions.Producer;
import kotlin.jvm.internal.Intrinsics;

public final class LazyImpl<T> implements Lazy<T>, Serializable {
    public Producer<? extends T> initializer;
    public volatile Object cachedValue;
    public final Object lock;

    public T getValue() {
        Object _v1 = this.cachedValue;
        // UiConstants.INSTANCE marks a value that has not been computed yet
        UiConstants uninitialized = UiConstants.INSTANCE;
        // Fast path with no locking: the volatile read sees any value another thread has already
        // stored.
        if (_v1 != UiConstants.INSTANCE) {
            return (T) _v1;
        } else {
            Object _l = this.lock;

            synchronized (_l) {
                Object _v2 = this.cachedValue;
                // Checked again under the lock, because another thread may have stored the value
                // between the first read and taking the lock.
                if (_v2 == uninitialized) {
                    Producer initializer = this.initializer;
                    Intrinsics.checkNotNull(initializer);
                    _v2 = initializer.produce();
                    this.cachedValue = _v2;
                    // Cleared only after the value is stored, so later calls never need the
                    // producer; if produce throws, the sentinel stays and the next call retries.
                    this.initializer = (Producer) null;
                }

                return (T) _v2;
            }
        }
    }


    /**
     * Does not force computation: only a value that is already computed is formatted.
     */
    public String toString() {
        return this.cachedValue != UiConstants.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    public LazyImpl(Producer initializer, Object obj, int mask) {
        this.initializer = initializer;
        this.cachedValue = UiConstants.INSTANCE;
        // The lock is the instance itself, so outside code that synchronizes on this object
        // contends with initialization.
        this.lock = this;
    }
}
