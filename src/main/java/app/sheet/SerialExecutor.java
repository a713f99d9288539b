/*
 * Runs submitted tasks one at a time, in order, on a delegate executor. A lock guards the queue
 * and the active task, and scheduleNext hands the queue head to the delegate.
 */
package app.sheet;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public Runnable active;
    public final Object lock = new Object();
    public final ArrayDeque tasks = new ArrayDeque();
    public final Executor delegate;

    public SerialExecutor(TaskExecutor executor) {
        this.delegate = executor;
    }

    /**
     * Takes the next queued task and makes it active, or leaves active null when the queue is
     * empty.
     */
    public final void scheduleNext() {
        synchronized (this.lock) {
            Runnable runnable = (Runnable) this.tasks.poll();
            // A null active lets the next execute call start work at once.
            this.active = runnable;
            if (runnable != null) {
                this.delegate.execute(runnable);
            }
        }
    }

    // queue the task; start it right away when nothing is running
    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            // Tasks are wrapped in QueuedTask together with this executor before queueing.
            this.tasks.add(new QueuedTask(1, this, runnable));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
