// Stand-in for Lifecycle.Event under the app's name: lifecycle events sent by the process lifecycle tracker.
package app.sheet;

public enum LifecycleEventType {
    ON_PAUSE,
    ON_STOP
}
