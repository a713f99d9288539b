package app.sheet;

// Holds a runnable that waits to be run once.
public class PendingRunnableHolder {
    public Runnable pendingRunnable;
}
