package app.sheet;

// Stand-in for a Compose UI pending runnable under the app's name: holds a runnable that waits to be run once.
public class PendingRunnableHolder {
    public Runnable pendingRunnable;
}
