// Stand-in for Fragment's transition epicenter callback under the app's name: a listener of a transition that centres on a view (constructor only).
package app.sheet;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;

public final class EpicenterCallbackImpl implements Transition.TransitionListener {
    public EpicenterCallbackImpl(View view, ArrayList views) {
    }
}
