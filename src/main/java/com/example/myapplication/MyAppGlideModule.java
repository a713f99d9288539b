/*
 * Registers app-wide Glide options that keep the image disk cache in the app's internal cache
 * directory, under its own folder.
 */
package com.example.myapplication;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 500 × 1024 × 1024 is 524,288,000 bytes, well within int range.
        int DISK_CACHE_SIZE_BYTES = 500 * 1024 * 1024;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(
                context,
                "muya_offline_cache",
                DISK_CACHE_SIZE_BYTES
        ));
    }
}
