package app.sheet;

import android.animation.AnimatorListenerAdapter;

// Animator listener for an owner, told apart by kind.
public final class DispatchingAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public DispatchingAnimatorListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
