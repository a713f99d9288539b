// Stand-in for androidx.transition.TransitionSet under the app's name.
package app.sheet;

import androidx.transition.TransitionSet;

public class TransitionGroup extends TransitionSet {
}
