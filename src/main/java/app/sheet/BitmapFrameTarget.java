/*
 * Glide target that holds one loaded bitmap frame. When the bitmap arrives it is stored, and
 * message 1, carrying this target, is posted to the handler for the frame's absolute time.
 * Clearing the load drops the stored bitmap.
 */
package app.sheet;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapFrameTarget extends CustomTarget {
    public final long absoluteFrameTimeMillis;
    public final int index;
    public final Handler mainThreadHandler;
    public Bitmap resource;

    public BitmapFrameTarget(Handler handler, int index, long frameTimeMillis) {
        this.mainThreadHandler = handler;
        this.index = index;
        this.absoluteFrameTimeMillis = frameTimeMillis;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        this.resource = null;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        this.resource = (Bitmap) resource;
        Handler handler = this.mainThreadHandler;
        // sendMessageAtTime takes a time on the SystemClock.uptimeMillis clock, so
        // absoluteFrameTimeMillis must be measured on that clock.
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.absoluteFrameTimeMillis);
    }
}
