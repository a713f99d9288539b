package app.sheet;

import android.content.Context;

public final class RequestQueueHolder {
    public static final SharedCompanion companion = new SharedCompanion(23, 0);
    public static final SharedCompanion Companion = companion;
    /**
     * Volatile, so a holder assigned on one thread is seen by readers on other threads.
     */
    public static volatile RequestQueueHolder instance;
    public final SchedulerProvider database;

    public RequestQueueHolder(Context context) {
        ClickCallback initializer = new ClickCallback(11, context);
        this.database = new SchedulerProvider(initializer);
    }

    public final AppDatabase getDatabase() {
        // Casts whatever the provider yields to AppDatabase.
        return (AppDatabase) this.database.getValue();
    }

    public final AppDatabase getRequestQueue() {
        return getDatabase();
    }
}
