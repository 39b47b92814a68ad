/*
 * Suspend lambda that runs a Callable once and returns its value as the coroutine result. invoke
 * builds a fresh instance through create, bound to the given continuation, and starts
 * invokeSuspend with Unit. Any exception from the Callable propagates unchanged.
 */
package app.room;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "androidx.room.CoroutinesRoom$Companion$execute$2", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class ExecuteCallableContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Callable<Object> $this_execute;


    public ExecuteCallableContinuation(Callable<Object> callable, Continuation<? super ExecuteCallableContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$this_execute = callable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExecuteCallableContinuation(this.$this_execute, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExecuteCallableContinuation) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before the Callable is called.
        ResultKt.throwOnFailure(obj);
        try {
            return this.$this_execute.call();
        } catch (Exception exception) {
            // Exception is caught only so a checked type can pass through sneakyThrow; the same
            // exception object reaches the caller.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing at run time and the given Throwable is thrown
        // as is.
        throw (T) thrown;
    }
}
