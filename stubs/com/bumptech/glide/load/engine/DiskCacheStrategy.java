// Stand-in for Glide's DiskCacheStrategy: whether a loaded image is kept in the disk cache.
package com.bumptech.glide.load.engine;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy(true);
    public final boolean cached;

    private DiskCacheStrategy(boolean cached) {
        this.cached = cached;
    }
}
