// Stand-in for Glide's com.bumptech.glide.request.transition.Transition (type only).
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
