/*
 * Queues wrapped tasks in FIFO order and hands at most one at a time to the delegate; running is
 * the task in flight, or null when idle.
 */
package app.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs the submitted tasks one after another on the delegate executor.
public class SerialExecutor implements Executor {
  public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

  public final Executor delegate;
  public Runnable running;

  public SerialExecutor(Executor delegate) {
    this.delegate = delegate;
  }

  public synchronized void runNext() {
    Runnable runnable = tasks.poll();
    running = runnable;
    if (runnable != null) {
      delegate.execute(running);
    }
  }

  @Override public synchronized void execute(final Runnable command) {
    tasks.offer(new Runnable() {
      @Override public void run() {
        try {
          command.run();
        } finally {
          // In finally, so the next task starts even if command throws.
          runNext();
        }
      }
    });
    // Only an idle executor dispatches at once; otherwise the finished task's runNext picks this
    // one up.
    if (running == null) {
      runNext();
    }
  }

}
