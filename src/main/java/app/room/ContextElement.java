/*
 * Coroutine context element that carries no data and is found through the single shared KEY. fold,
 * get, minusKey and plus all defer to the standard Element defaults, which match elements by
 * comparing keys.
 */
package app.room;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element {

    /**
     * Key does not override equals, so lookups succeed only with this exact instance, for example
     * context.get(ContextElement.KEY).
     */
    public static final Key KEY = new Key();

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext.Key<ContextElement> getKey() {
        return KEY;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    public static final class Key implements CoroutineContext.Key<ContextElement> {
        public Key() {

        }
    }

}
