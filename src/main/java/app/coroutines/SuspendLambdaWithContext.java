/*
 * Does the same as the one-shot state machine for a two-argument suspend block, but extends
 * ContinuationImpl and passes an explicit coroutine context to it, so this continuation reports
 * the given context. label moves from 0 to 1 on start and to 2 on the one resume; any later entry
 * throws.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.ResultKt;

public final class SuspendLambdaWithContext extends ContinuationImpl {
    public final Continuation completion;
    public final CoroutineContext context;
    public int label;
    public final Function2 block;
    public final Object receiver;

    public SuspendLambdaWithContext(Continuation continuation, CoroutineContext coroutineContext, Function2 function2, Object r) {
        super(continuation, coroutineContext);
        this.completion = continuation;
        this.context = coroutineContext;
        this.block = function2;
        this.receiver = r;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        int i = this.label;
        if (i == 0) {
            // Advanced before invoking, because the block may suspend and the next entry must take
            // the resume branch.
            this.label = 1;
            ResultKt.throwOnFailure(obj);
            Function2 function2 = this.block;
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2);
            // A suspended block returns the suspension marker, which passes straight up to the
            // caller of invokeSuspend.
            return ((Function2) function2).invoke(this.receiver, this);
        } else if (i == 1) {
            this.label = 2;
            // A failed result is rethrown here instead of being returned as a value.
            ResultKt.throwOnFailure(obj);
            return obj;
        } else {
            throw new IllegalStateException("This coroutine had already completed".toString());
        }
    }
}
