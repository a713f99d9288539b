package app.sheet;

import androidx.transition.Transition;

// Stand-in for androidx.transition's ChangeBounds under the app's name: a transition of view bounds.
public class ChangeBoundsTransition extends Transition {
}
