/*
 * Holds the activity a helper serves, the same object again as its Context, and a FragmentManager
 * and Handler that are created once per host; getFragmentManager hands back that same registry.
 */
package app.sheet;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public abstract class ActivityHost extends BaseHelper {
    public final Activity activity;
    public final Context context;
    public final FragmentManager registry;
    public final Handler handler;

    public ActivityHost(AppCompatActivity activity) {
        // The no-argument Handler binds to the calling thread's Looper, so the constructor has to
        // run on a thread that has one.
        Handler handler = new Handler();
        this.registry = new FragmentManager();
        this.activity = activity;
        this.context = activity;
        this.handler = handler;
    }

    public FragmentManager getFragmentManager() {
        return registry;
    }
}
