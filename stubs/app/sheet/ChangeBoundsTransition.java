// Stand-in for androidx.transition's ChangeBounds under the app's name: a transition of view bounds.
package app.sheet;

import androidx.transition.Transition;

public class ChangeBoundsTransition extends Transition {
}
