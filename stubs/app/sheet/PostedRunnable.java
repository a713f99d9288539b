// Stand-in for AndroidX Core's ActivityRecreator runnables under the app's name: runnable posted around an activity recreation: kind 2 records the token, kind 3 unregisters the callbacks.
package app.sheet;

import android.app.Application;

public final class PostedRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public PostedRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((RecreationCallbacks) first).token = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) second);
        }
    }
}
