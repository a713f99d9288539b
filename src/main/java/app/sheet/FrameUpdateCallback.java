package app.sheet;

// Told of each animation frame (type only).
public interface FrameUpdateCallback {
}
