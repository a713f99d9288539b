package app.sheet;

// The state that a shutdown check looks for.
public enum ShutdownState {
    ShutDown
}
