package app.sheet;

import androidx.transition.Transition;

// Stand-in for androidx.transition's Fade under the app's name: a fade; mode 1 fades in, mode 2 fades out.
public class FadeTransition extends Transition {
    public final int mode;

    public FadeTransition(int mode) {
        this.mode = mode;
    }
}
