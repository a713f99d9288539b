// Stand-in for Fragment's seekable transition callback under the app's name: a transition listener made for a callback (constructor only).
package app.sheet;

import androidx.transition.Transition;

public final class SeekableCallbackImpl implements Transition.TransitionListener {
    public SeekableCallbackImpl(TransitionCallback callback) {
    }
}
