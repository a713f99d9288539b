// Stand-in for Glide's AppGlideModule: the app's hook to set Glide's options before its first use.
package com.bumptech.glide.module;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class AppGlideModule {
    public void applyOptions(Context context, GlideBuilder builder) {
    }
}
