// Stand-in for WorkManager's SerialExecutor task under the app's name: a task queued on a SerialExecutor: it runs, then lets the executor start the next one.
package app.sheet;

public final class QueuedTask implements Runnable {
    public final SerialExecutor executor;
    public final Runnable task;

    public QueuedTask(int kind, SerialExecutor executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
