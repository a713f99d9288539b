package app.sheet;

import android.animation.AnimatorListenerAdapter;

// Stand-in for Material's indicator animator listeners under the app's name: animator listener for an owner, told apart by kind.
public final class DispatchingAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public DispatchingAnimatorListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
