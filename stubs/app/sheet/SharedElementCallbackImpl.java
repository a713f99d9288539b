// Stand-in for Fragment's shared-element transition callback under the app's name: a listener of a shared element's return transition (constructor only).
package app.sheet;

import androidx.transition.Transition;

import java.util.ArrayList;

public final class SharedElementCallbackImpl implements Transition.TransitionListener {
    public SharedElementCallbackImpl(TransitionImpl impl, Object enterTransition, ArrayList enterViews,
            Object exitTransition, ArrayList exitViews) {
    }
}
