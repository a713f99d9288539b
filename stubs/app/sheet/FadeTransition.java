// Stand-in for androidx.transition's Fade under the app's name: a fade (mode 1 in, 2 out); the transition itself does nothing here.
package app.sheet;

import androidx.transition.Transition;

public class FadeTransition extends Transition {
    public FadeTransition(int mode) {
    }
}
