// Stand-in for Media3's androidx.media3.ui.DefaultTimeBar (the members that the app uses).
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class DefaultTimeBar extends View {
    public float scrubberScale;
    public final Rect seekBounds = new Rect();
    public long position;
    public long bufferedPosition;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    public void stopScrubbing(boolean canceled) {
        // Only redraws; unlike Media3, it notifies no scrub listeners.
        invalidate(seekBounds);
    }

    public void setPosition(long position) {
        this.position = position;
        invalidate();
    }

    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        invalidate();
    }
}
