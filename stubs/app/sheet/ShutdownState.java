// Stand-in for Compose runtime's Recomposer shut-down state under the app's name: the state that a shutdown check looks for.
package app.sheet;

public enum ShutdownState {
    ShutDown
}
