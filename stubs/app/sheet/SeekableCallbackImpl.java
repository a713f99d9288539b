package app.sheet;

import androidx.transition.Transition;

// Stand-in for Fragment's seekable transition callback under the app's name: listens to a seekable transition on behalf of a callback.
public final class SeekableCallbackImpl implements Transition.TransitionListener {
    public final TransitionCallback callback;

    public SeekableCallbackImpl(TransitionCallback callback) {
        this.callback = callback;
    }
}
