/*
 * Glide view target whose load-failed, cleared and ready callbacks are all empty, so a request
 * loaded into it leaves the wrapped view unchanged.
 */
package app.sheet;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableViewTarget extends CustomViewTarget {
    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onResourceCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
    }

    public DrawableViewTarget(View view) {
        super(view);
    }
}
