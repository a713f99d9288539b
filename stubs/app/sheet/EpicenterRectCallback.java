// Stand-in for Fragment's transition epicenter callback under the app's name: gives a transition its epicenter.
package app.sheet;

import android.graphics.Rect;

import androidx.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final Rect epicenter;

    public EpicenterRectCallback(Rect epicenter) {
        this.epicenter = epicenter;
    }
}
