// Stand-in for a Compose UI deferred task under the app's name: a task whose pending runnable is run later.
package app.sheet;

public class DeferredTask {
    public Runnable pending;

    public static void runPending(DeferredTask task) {
        Runnable runnable = task.pending;
        task.pending = null;
        if (runnable != null) runnable.run();
    }
}
