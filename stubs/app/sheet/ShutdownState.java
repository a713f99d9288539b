package app.sheet;

// Stand-in for Compose runtime's Recomposer shut-down state under the app's name: the state that a shutdown check looks for.
public enum ShutdownState {
    ShutDown
}
