package app.sheet;

// A task whose pending runnable is run later.
public class DeferredTask {
    public Runnable pending;

    public static void runPending(DeferredTask task) {
        Runnable runnable = task.pending;
        task.pending = null;
        if (runnable != null) runnable.run();
    }
}
