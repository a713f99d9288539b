package app.sheet;

// Lifecycle events sent by the process lifecycle tracker.
public enum LifecycleEventType {
    ON_PAUSE,
    ON_STOP
}
