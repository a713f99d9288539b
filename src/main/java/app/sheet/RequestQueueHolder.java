package app.sheet;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RequestQueueHolder {
    public static final SharedCompanion companion = new SharedCompanion(23, 0);
    public static final SharedCompanion Companion = companion;
    /**
     * Volatile, so a holder assigned on one thread is seen by readers on other threads.
     */
    public static volatile RequestQueueHolder instance;
    public final Lazy<Object> lazyRequestQueue;

    public RequestQueueHolder(Context context) {
        ClickCallback initializer = new ClickCallback(11, context);
        this.lazyRequestQueue = LazyKt.lazy(initializer);
    }

    public final AppDatabase getDatabase() {
        // Casts whatever the provider yields to AppDatabase.
        return (AppDatabase) this.lazyRequestQueue.getValue();
    }

    public final AppDatabase getRequestQueue() {
        return getDatabase();
    }
}
