// Stand-in for androidx.activity's ComponentActivity draw listener under the app's name: posted to, and drawn with, the decor view of its activity.
package app.sheet;

import android.app.Activity;
import android.view.ViewTreeObserver;

public abstract class DrawListener implements Runnable, ViewTreeObserver.OnDrawListener {
    public Activity activity;
}
