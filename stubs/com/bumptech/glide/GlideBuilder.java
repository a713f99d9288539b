// Stand-in for Glide's GlideBuilder: the options that an AppGlideModule sets.
package com.bumptech.glide;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

public final class GlideBuilder {
    InternalCacheDiskCacheFactory diskCacheFactory;

    public GlideBuilder setDiskCache(InternalCacheDiskCacheFactory diskCacheFactory) {
        this.diskCacheFactory = diskCacheFactory;
        return this;
    }
}
