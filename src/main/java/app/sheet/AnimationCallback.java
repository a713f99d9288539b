package app.sheet;

// Callback of an indicator animation (type only).
public class AnimationCallback {
}
