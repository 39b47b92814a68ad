/*
 * Bridges the Java tests to the app's Kotlin suspend functions and to Robolectric's paused main
 * looper.
 */
package com.brivilio.runplanner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Helpers the tests share: calling suspending DAO functions and waiting for the database threads. */
final class TestData {
    private TestData() {
    }

    interface Suspending {
        Object call(Continuation<Object> continuation);
    }

    /** Runs a suspending call to its end, as a coroutine would. */
    static Object run(Suspending call) throws InterruptedException {
        // runBlocking blocks this thread until the call ends; the lambda passes the coroutine's
        // own continuation to the suspending function and returns its result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.call((Continuation<Object>) continuation));
    }

    /** Lets Room's background queries finish and their results reach the main thread. */
    static void settle() throws InterruptedException {
        // A fixed wait of twenty 25 ms naps, about half a second, that idles the main looper after
        // each; it checks no condition, so slower work may still be pending.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
