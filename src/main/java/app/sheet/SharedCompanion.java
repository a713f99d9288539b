package app.sheet;

import android.content.Context;

/**
 * The companion of RequestQueueHolder: getInstance makes the one holder, and with it the one request queue, on
 * first use.
 */
public final class SharedCompanion {
    public final int kind;

    public SharedCompanion(int kind, int unused) {
        this.kind = kind;
    }

    public final RequestQueueHolder getInstance(Context context) {
        RequestQueueHolder holder = RequestQueueHolder.instance;
        if (holder == null) {
            synchronized (this) {
                holder = RequestQueueHolder.instance;
                if (holder == null) {
                    holder = new RequestQueueHolder(context);
                    RequestQueueHolder.instance = holder;
                }
            }
        }
        return holder;
    }
}
