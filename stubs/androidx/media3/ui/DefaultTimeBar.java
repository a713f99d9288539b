// Stand-in for Media3's androidx.media3.ui.DefaultTimeBar (obfuscated member names as the app calls them).
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public class DefaultTimeBar extends View {
    public float O;
    public final Rect j = new Rect();
    public long position;
    public long bufferedPosition;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    public void d(boolean animate) {
        invalidate(j);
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
