package app.sheet;

import androidx.transition.Transition;

// A transition of view bounds.
public class ChangeBoundsTransition extends Transition {
}
