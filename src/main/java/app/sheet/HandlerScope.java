package app.sheet;

// Marker of a handler that takes part in a chain.
public interface HandlerScope {
}
