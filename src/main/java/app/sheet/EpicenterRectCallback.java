package app.sheet;

import androidx.transition.Transition;

// Gives a transition its epicenter.
public final class EpicenterRectCallback extends Transition.EpicenterCallback {
}
