package app.sheet;

// Stand-in for Material's ExtendedFloatingActionButton HideStrategy under the app's name: tracks the animator currently running for a FAB motion.
public class HideStrategy {
    public Object currentAnimator;
}
