// Stand-in for Glide's InternalCacheDiskCacheFactory: a disk cache in a folder of the app's cache directory.
package com.bumptech.glide.load.engine.cache;

import android.content.Context;

import java.io.File;

public final class InternalCacheDiskCacheFactory {
    public final File directory;

    public InternalCacheDiskCacheFactory(Context context, String diskCacheName, long diskCacheSize) {
        this.directory = new File(context.getCacheDir(), diskCacheName);
    }
}
