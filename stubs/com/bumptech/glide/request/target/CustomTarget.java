// Stand-in for Glide's com.bumptech.glide.request.target.CustomTarget: a target that is told when its resource is ready or cleared.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public abstract class CustomTarget<Z> {
    public abstract void onResourceReady(Z resource, Transition<? super Z> transition);

    public abstract void onLoadCleared(Drawable placeholder);
}
