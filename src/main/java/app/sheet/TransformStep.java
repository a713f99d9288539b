package app.sheet;

// One step of a transform group (type only).
public interface TransformStep {
}
