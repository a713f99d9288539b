/*
 * Holds one Volley RequestQueue that is created lazily from the given context on first access, and
 * both getters return that same queue. Kotlin's default lazy synchronizes the creation, so
 * concurrent first calls build the queue only once.
 */
package app.sheet;

import android.content.Context;

import com.android.volley.RequestQueue;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RequestQueueHolder {
    public static final SharedCompanion companion = new SharedCompanion(23, 0);
    /**
     * Both names refer to the same companion object.
     */
    public static final SharedCompanion Companion = companion;
    public static volatile RequestQueueHolder instance;
    public final Lazy<Object> lazyRequestQueue;

    public RequestQueueHolder(Context context) {
        ClickCallback initializer = new ClickCallback(11, context);
        this.lazyRequestQueue = LazyKt.lazy(initializer);
    }

    public final RequestQueue getDatabase() {
        // Casts whatever the provider yields to RequestQueue.
        return (RequestQueue) this.lazyRequestQueue.getValue();
    }

    public final RequestQueue getRequestQueue() {
        return getDatabase();
    }
}
