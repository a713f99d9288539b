package app.sheet;

// Holder of a running transition (type only).
public class TransitionHolder {
}
