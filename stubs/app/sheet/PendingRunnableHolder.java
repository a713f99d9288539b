// Stand-in for a Compose UI pending runnable under the app's name: holds a runnable that waits to be run once.
package app.sheet;

public class PendingRunnableHolder {
    public Runnable pendingRunnable;
}
