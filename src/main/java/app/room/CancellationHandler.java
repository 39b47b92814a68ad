/*
 * Cancellation callback taking one argument: when invoked, it cancels both the Android
 * CancellationSignal and the coroutine Job it was built with, and it ignores the argument.
 */
package app.room;

import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class CancellationHandler extends Lambda implements Function1 {

    public final Job $job;

    public final CancellationSignal $signal;


    public CancellationHandler(CancellationSignal cancellationSignal, Job job) {
        super(1);
        this.$signal = cancellationSignal;
        this.$job = job;
    }

    @Override
    public Object invoke(Object obj) {
        this.$signal.cancel();
        // A null cause cancels the Job with a default CancellationException.
        this.$job.cancel((CancellationException) null);
        return Unit.INSTANCE;
    }
}
