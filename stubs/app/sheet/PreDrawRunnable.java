// Stand-in for Fragment's transition pre-draw runnable under the app's name: run before the next draw for a transition.
package app.sheet;

import androidx.transition.Transition;

public final class PreDrawRunnable implements Runnable {
    public final Transition transition;

    public PreDrawRunnable(Transition transition, TransitionCallback callback) {
        this.transition = transition;
    }

    @Override
    public void run() {
    }
}
