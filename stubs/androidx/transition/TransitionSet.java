// Stand-in for androidx.transition.TransitionSet: a transition made of others, run together or in sequence.
package androidx.transition;

import java.util.ArrayList;

public class TransitionSet extends Transition {
    private ArrayList<Transition> transitions = new ArrayList<>();
    private int ordering;

    public void addTransition(Transition transition) {
        transitions.add(transition);
    }

    public int getTransitionCount() {
        return transitions.size();
    }

    public Transition getTransitionAt(int index) {
        return transitions.get(index);
    }

    public void setOrdering(int ordering) {
        this.ordering = ordering;
    }
}
