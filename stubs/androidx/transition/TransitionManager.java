// Stand-in for androidx.transition.TransitionManager: changes after beginDelayedTransition show at once, unanimated.
package androidx.transition;

import android.view.ViewGroup;

public final class TransitionManager {
    private TransitionManager() {
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
    }
}
