// Stand-in for Compose runtime's SnapshotStateObserver under the app's name: observer of state reads: whether it is paused, its lock, and the scope map reads are recorded in.
package app.sheet;

public class StateObserver {
    public boolean paused;
    public final Object lock = new Object();
    public ScopeMap currentMap;
}
