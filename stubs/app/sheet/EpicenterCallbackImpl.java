package app.sheet;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;

// Stand-in for Fragment's transition epicenter callback under the app's name: listens to a transition that centres on a view.
public final class EpicenterCallbackImpl implements Transition.TransitionListener {
    public final View view;
    public final ArrayList views;

    public EpicenterCallbackImpl(View view, ArrayList views) {
        this.view = view;
        this.views = views;
    }
}
