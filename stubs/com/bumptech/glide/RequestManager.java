// Stand-in for Glide's RequestManager: starts a request for one image.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {
    final Context context;
    final Glide glide;

    RequestManager(Context context, Glide glide) {
        this.context = context;
        this.glide = glide;
    }

    public RequestBuilder load(String url) {
        return new RequestBuilder(this, url);
    }
}
