package app.sheet;

import androidx.transition.Transition;

import java.util.ArrayList;

// Stand-in for Fragment's shared-element transition callback under the app's name: listens to a shared element's return transition with its enter and exit transitions and views.
public final class SharedElementCallbackImpl implements Transition.TransitionListener {
    public final TransitionImpl impl;
    public final Object enterTransition;
    public final ArrayList enterViews;
    public final Object exitTransition;
    public final ArrayList exitViews;

    public SharedElementCallbackImpl(TransitionImpl impl, Object enterTransition, ArrayList enterViews,
            Object exitTransition, ArrayList exitViews) {
        this.impl = impl;
        this.enterTransition = enterTransition;
        this.enterViews = enterViews;
        this.exitTransition = exitTransition;
        this.exitViews = exitViews;
    }
}
