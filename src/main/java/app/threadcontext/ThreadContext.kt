/*
 * Applies and undoes the ThreadContextElements of a coroutine context around code run on a thread.
 * threadContextElements reports the shape of the context. updateThreadContext takes that shape, or
 * computes it, applies every element and returns what to undo. restoreThreadContext must get that
 * return value once the code ends. The state's form follows the shape: a marker for no elements,
 * the old value itself for one, and a ThreadState for several.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** Marker state meaning that the context holds no thread context elements. */
@JvmField
public val NO_THREAD_ELEMENTS = ConditionValue("NO_THREAD_ELEMENTS")

/**
 * Restores the thread state saved by [updateThreadContext].
 * Elements of a [ThreadState] are restored in reverse order.
 */
@Suppress("UNCHECKED_CAST")
public fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    // Nothing was applied when the context had no thread elements, so there is nothing to undo.
    if (oldState === NO_THREAD_ELEMENTS) return
    // A ThreadState means two or more elements; any other value is the old value of the single
    // element, found again below as the first ThreadContextElement in fold order.
    if (oldState is ThreadState) {
        // Elements were applied in fold order, so undoing them back to front restores the
        // last-applied one first.
        for (i in oldState.elements.indices.reversed()) {
            // The !! holds because updateThreadContext fills every slot it counted.
            oldState.elements[i]!!.restoreThreadContext(this, oldState.values[i])
        }
    } else {
        (this.fold(null) { found: ThreadContextElement<*>?, element ->
            found ?: if (element is ThreadContextElement<*>) element else null
        } as ThreadContextElement<Any?>).restoreThreadContext(this, oldState)
    }
}

/**
 * Returns 0 when the context has no thread context elements, the element itself when it has
 * exactly one, and the number of elements otherwise.
 */
public fun CoroutineContext.threadContextElements(): Any = fold<Any?>(0) { countOrElement, element ->
    if (element is ThreadContextElement<*>) {
        // A non-Int accumulator is the single element found so far, so this second element makes
        // the count 1 + 1 = 2. A third makes it 3.
        val count = countOrElement as? Int ?: 1
        // Starting from 0, the first element found replaces the count with itself.
        if (count == 0) element else count + 1
    } else {
        // Other context elements leave the accumulator as it is.
        countOrElement
    }
}!!

/**
 * Applies the thread context elements of this context and returns the state needed to
 * restore them with [restoreThreadContext].
 */
@Suppress("IMPLICIT_BOXING_IN_IDENTITY_EQUALS", "UNCHECKED_CAST")
public fun CoroutineContext.updateThreadContext(countOrElement: Any?): Any? {
    // A null argument means the caller did not precompute the shape, so it is counted here.
    val state = countOrElement ?: threadContextElements()
    // state is 0, an Int of at least two, or the lone element itself.
    return when {
        // An identity check on a boxed 0 works because Integer boxes of small values are cached,
        // so every boxed 0 is the same object.
        state === 0 -> NO_THREAD_ELEMENTS
        // The arrays are sized by the count, and the index advances once per element applied.
        state is Int -> fold(ThreadState(this, state)) { threadState, element ->
            if (element is ThreadContextElement<*>) {
                val threadElement = element as ThreadContextElement<Any?>
                // The element sets its value on the current thread and returns the value it
                // replaced.
                val oldValue = threadElement.updateThreadContext(threadState.context)
                // The old value goes in the same slot as its element, so restore can pair them by
                // index.
                threadState.values[threadState.index] = oldValue
                threadState.elements[threadState.index++] = threadElement
            }
            threadState
        }
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}
