package app.sheet;

import android.app.Activity;
import android.view.ViewTreeObserver;

// Posted to, and drawn with, the decor view of its activity.
public abstract class DrawListener implements Runnable, ViewTreeObserver.OnDrawListener {
    public Activity activity;
}
