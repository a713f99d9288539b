// Stand-in for Compose runtime's global snapshot state under the app's name: the shared state snapshots are taken from: the lock, the next id to hand out and the ids of open snapshots.
package app.sheet;

public final class Dispatcher {
    public static final Object lock = new Object();
    public static int nextId;
    public static Request openIds = new Request();

    private Dispatcher() {
    }
}
