// Stand-in for Compose runtime's Recomposer.State under the app's name: states of a recomposer, in order: shut down, shutting down, then idle.
package app.sheet;

public enum RecomposerState {
    ShutDown,
    ShuttingDown,
    Idle
}
