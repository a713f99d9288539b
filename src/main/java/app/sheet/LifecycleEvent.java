package app.sheet;

// The lifecycle events that the listeners tell apart.
public enum LifecycleEvent {
    ON_START,
    ON_STOP,
    ON_DESTROY
}
