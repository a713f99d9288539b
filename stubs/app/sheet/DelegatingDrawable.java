// Stand-in for vectordrawable's delegating drawable under the app's name: draws through the drawable it wraps, and passes that drawable's invalidations on to its own callback.
package app.sheet;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Forwards drawing, alpha and colour filter to the wrapped drawable when one is set; with none, it
 * reports opacity -2, PixelFormat.TRANSLUCENT.
 */
public class DelegatingDrawable extends Drawable implements Drawable.Callback {
    public Drawable drawable;
    public final Drawable.Callback callback = this;

    public DelegatingDrawable(Object state) {
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return drawable != null ? drawable.getOpacity() : -2;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
