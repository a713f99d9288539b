/*
 * Wraps exactly one animation object, either a view Animation or an Animator; whichever
 * constructor runs leaves the other field null.
 */
package app.sheet;

import android.animation.Animator;
import android.view.animation.Animation;

public final class AnimatorHolder {
    public final Animation animation;
    public final Animator animator;

    public AnimatorHolder(Animator animator) {
        this.animation = null;
        this.animator = animator;
    }

    public AnimatorHolder(Animation animation) {
        this.animation = animation;
        this.animator = null;
    }
}
