/*
 * Glide view target whose load, failure and clear callbacks are all empty, so this target ignores
 * every result, failure and clear for its view.
 */
package app.sheet;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class EmptyViewTarget extends CustomViewTarget {
    public EmptyViewTarget(View view) {
        super(view);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onResourceCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
    }
}
