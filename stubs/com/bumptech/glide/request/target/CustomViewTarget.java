// Stand-in for Glide's com.bumptech.glide.request.target.CustomViewTarget: a target bound to a view.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.transition.Transition;

public abstract class CustomViewTarget<T extends View, Z> {
    protected final T view;

    public CustomViewTarget(T view) {
        // Glide's constructor rejects a null view; this one has no check.
        this.view = view;
    }

    public abstract void onLoadFailed(Drawable errorDrawable);

    public abstract void onResourceReady(Z resource, Transition<? super Z> transition);

    protected abstract void onResourceCleared(Drawable placeholder);
}
