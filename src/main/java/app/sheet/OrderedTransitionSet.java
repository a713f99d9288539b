/*
 * Transition group with ordering 1, adding FadeTransition(2), ChangeBoundsTransition and
 * FadeTransition(1) in that order.
 */
package app.sheet;

public final class OrderedTransitionSet extends TransitionGroup {
    public OrderedTransitionSet() {
        setOrdering(1);
        addTransition(new FadeTransition(2));
        addTransition(new ChangeBoundsTransition());
        addTransition(new FadeTransition(1));
    }
}
