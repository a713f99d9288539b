// Stand-in for Glide's RequestBuilder: the options of one image request, and into(), which starts it.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;


public final class RequestBuilder {
    /** The view tag that holds the URL last asked for, so a late image doesn't replace a newer one. */
    private static final int R_TAG = 0x7f7f0001;
    private final RequestManager manager;
    private final String url;
    private int placeholder;
    private int width;
    private int height;
    private DiskCacheStrategy strategy = DiskCacheStrategy.ALL;

    RequestBuilder(RequestManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    public RequestBuilder placeholder(int resourceId) {
        this.placeholder = resourceId;
        return this;
    }

    public RequestBuilder override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** A low-resolution first pass; this stand-in shows the image once, whole. */
    public RequestBuilder thumbnail(float sizeMultiplier) {
        return this;
    }

    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    /**
     * Unlike Glide, this neither requires the main thread nor cancels the view's earlier load, and
     * it has no memory cache, so each call reads the disk file or the network again. The URL in
     * the view tag only keeps an older image from replacing a newer one.
     */
    public void into(ImageView view) {
        if (placeholder != 0) view.setImageResource(placeholder);
        if (url == null || url.isEmpty()) return;
        view.setTag(R_TAG, url);
        Handler main = new Handler(Looper.getMainLooper());
        InternalCacheDiskCacheFactory cache = strategy.cached ? manager.glide.builder.diskCacheFactory : null;
        Thread thread = new Thread(() -> {
            Bitmap bitmap = load(cache);
            if (bitmap != null) main.post(() -> {
                if (url.equals(view.getTag(R_TAG))) view.setImageBitmap(bitmap);
            });
        }, "glide");
        thread.setDaemon(true);
        thread.start();
    }

    private Bitmap load(InternalCacheDiskCacheFactory cache) {
        File cached = cache == null ? null : new File(cache.directory, Integer.toHexString(url.hashCode()));
        try {
            byte[] bytes;
            if (cached != null && cached.isFile()) {
                bytes = Files.readAllBytes(cached.toPath());
            } else {
                HttpURLConnection connection = (HttpURLConnection) new URL(RequestQueue.resolve(url)).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() != 200) return null;
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    bytes = out.toByteArray();
                }
                if (cached != null) {
                    cached.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(cached)) {
                        out.write(bytes);
                    }
                }
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // The bitmap is stretched to exactly width by height, and no downsampling or
            // transformation is applied as Glide would.
            if (bitmap != null && width > 0 && height > 0) bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
