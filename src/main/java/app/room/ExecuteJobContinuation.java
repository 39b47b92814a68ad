/*
 * Suspend lambda that runs a Callable and hands the outcome to a CancellableContinuation instead
 * of returning it. The value goes to resumeWith as a success and any Throwable as a failure
 * result, so the waiting coroutine resumes either way. This lambda itself always completes with
 * Unit.
 */
package app.room;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CancellableContinuation;

import kotlin.ResultKt;

@DebugMetadata(c = "androidx.room.CoroutinesRoom$Companion$execute$4$job$1", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class ExecuteJobContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Callable<Object> $this_execute;

    public final CancellableContinuation<Object> $job;

    public ExecuteJobContinuation(Callable<Object> callable, CancellableContinuation<Object> cancellableContinuation, Continuation<? super ExecuteJobContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$this_execute = callable;
        this.$job = cancellableContinuation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExecuteJobContinuation(this.$this_execute, this.$job, (Continuation) continuation);

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExecuteJobContinuation) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown here, before the Callable runs, so $job is not
        // resumed in that case.
        ResultKt.throwOnFailure(obj);
        try {
            this.$job.resumeWith(this.$this_execute.call());
        } catch (Throwable th) {
            this.$job.resumeWith(ResultKt.createFailure(th));
        }
        return Unit.INSTANCE;
    }
}
