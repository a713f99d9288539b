package app.sheet;

// Stand-in for Lifecycle.Event under the app's name: lifecycle events sent by the process lifecycle tracker.
public enum LifecycleEventType {
    ON_PAUSE,
    ON_STOP
}
