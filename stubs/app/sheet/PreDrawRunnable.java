package app.sheet;

import androidx.transition.Transition;

// Stand-in for Fragment's transition pre-draw runnable under the app's name: run before the next draw for a transition and its callback.
public final class PreDrawRunnable implements Runnable {
    public final Transition transition;
    public final TransitionCallback callback;

    public PreDrawRunnable(Transition transition, TransitionCallback callback) {
        this.transition = transition;
        this.callback = callback;
    }

    @Override
    public void run() {
    }
}
