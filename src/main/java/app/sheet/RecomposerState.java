package app.sheet;

// States of a recomposer, in order: shut down, shutting down, then idle.
public enum RecomposerState {
    ShutDown,
    ShuttingDown,
    Idle
}
