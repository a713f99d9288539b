// Stand-in for androidx.transition.TransitionManager: changes made after beginDelayedTransition show at once,
// without animation.
package androidx.transition;

import android.view.ViewGroup;

public final class TransitionManager {
    private TransitionManager() {
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
    }
}
