// Stand-in for Material's indicator animator listeners under the app's name: an animator listener for an owner (adds nothing to the adapter).
package app.sheet;

import android.animation.AnimatorListenerAdapter;

public final class DispatchingAnimatorListener extends AnimatorListenerAdapter {
    public DispatchingAnimatorListener(int kind, Object owner) {
    }
}
