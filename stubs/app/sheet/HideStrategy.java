// Stand-in for Material's ExtendedFloatingActionButton HideStrategy under the app's name: tracks the animator currently running for a FAB motion.
package app.sheet;

public class HideStrategy {
    public Object currentAnimator;
}
