package app.sheet;

// Listener of a player control view's visibility (type only).
public interface VisibilityListener {
}
