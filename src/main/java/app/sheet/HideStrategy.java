package app.sheet;

// Tracks the animator currently running for a FAB motion.
public class HideStrategy {
    public Object currentAnimator;
}
