/*
 * Base class that ties a broadcast receiver to lifecycle hooks that subclasses supply. register()
 * first drops any earlier registration and asks the subclass for an intent filter. It registers on
 * the context of the ContextHolder passed as host only when that filter has at least one action.
 * unregister() removes the receiver and clears the field. The receiver object is built lazily and
 * reused across register calls.
 */
package app.sheet;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public abstract class BroadcastRegistration {
    public final Object host;
    public Object receiver;

    public BroadcastRegistration(int count) {
        this.host = new ArrayList();
        for (int index = 0; index < count; index++) {
            ((List) this.host).add(new PointRecord());
        }
    }

    /**
     * Gives where value lies within a span as a fraction. For example, value 30, start 10 and
     * range 40 give 0.5. A range of 0 yields infinity or NaN from float division.
     */
    public static float computeFraction(int value, int start, int range) {
        return (float) (value - start) / range;
    }

    public final void unregister() {
        Object currentReceiver = this.receiver;
        if (currentReceiver != null) {
            // Unregistering a receiver that is already gone throws IllegalArgumentException. That
            // exception is swallowed so the field is still cleared.
            try {
                ((ContextHolder) this.host).context.unregisterReceiver((BroadcastReceiver) currentReceiver);
            } catch (IllegalArgumentException unused) {
            }
            this.receiver = null;
        }
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int getEventType();

    public abstract void handleEvent(BroadcastEvent broadcastEvent);

    public abstract void onCreate();

    public abstract void onDestroy();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onStart();

    public abstract void onStop();

    public final void register() {
        unregister();
        IntentFilter createIntentFilter = createIntentFilter();
        // A null filter or one without actions registers nothing, and the earlier registration
        // stays removed.
        if (createIntentFilter == null || createIntentFilter.countActions() == 0) {
            return;
        }
        if (this.receiver == null) {
            this.receiver = new ReceiverCallback(0, this);
        }
        ((ContextHolder) this.host).context.registerReceiver((BroadcastReceiver) this.receiver, createIntentFilter);
    }

    public BroadcastRegistration(ContextHolder contextHolder) {
        this.host = contextHolder;
    }
}
