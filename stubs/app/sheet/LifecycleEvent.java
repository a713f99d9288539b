// Stand-in for Lifecycle.Event under the app's name: the lifecycle events that the listeners tell apart.
package app.sheet;

public enum LifecycleEvent {
    ON_START,
    ON_STOP,
    ON_DESTROY
}
