/*
 * Runs a two-argument suspend block on a receiver as a one-shot state machine. invokeSuspend is
 * entered first with label 0 and calls the block with this continuation. If the block suspends,
 * invokeSuspend is resumed once more and returns the value it is given. Any entry after that
 * throws.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.ResultKt;

public final class SuspendLambdaContinuation extends RestrictedContinuationImpl {
    public final Continuation completion;
    public int label;
    public final Function2 block;
    public final Object receiver;

    public SuspendLambdaContinuation(Continuation continuation, Function2 function2, Object r) {
        super(continuation);
        this.completion = continuation;
        this.block = function2;
        this.receiver = r;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        // label 0 starts the block, 1 returns the resumed value, and 2 or any other value means
        // the coroutine already finished.
        int i = this.label;
        if (i == 0) {
            // Set before the call so that a resume after the block suspends lands in the second
            // branch.
            this.label = 1;
            // Rethrows when the start value carries a failure, so the block never runs in that
            // case.
            ResultKt.throwOnFailure(obj);
            Function2 function2 = this.block;
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2);
            // Passing this as the continuation lets the block resume here; if the block suspends,
            // its suspension marker is returned upward unchanged.
            return ((Function2) function2).invoke(this.receiver, this);
        } else if (i == 1) {
            this.label = 2;
            ResultKt.throwOnFailure(obj);
            return obj;
        } else {
            throw new IllegalStateException("This coroutine had already completed".toString());
        }
    }
}
