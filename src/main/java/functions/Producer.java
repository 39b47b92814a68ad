/*
 * A single-method supplier: each call to produce returns a T.
 */
package functions;

/**
 * Produces a value on demand.
 */
public interface Producer<T> {
    T produce();
}
