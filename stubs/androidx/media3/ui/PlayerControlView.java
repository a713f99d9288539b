// Stand-in for Media3's androidx.media3.ui.PlayerControlView (obfuscated member names as the app uses them).
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Formatter;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerControlView extends FrameLayout {
    public static final float[] f0 = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
    public View E;
    public Object o;
    public Object q;
    public PopupWindow r;
    public TextView F;
    public DefaultTimeBar G;
    public final StringBuilder H = new StringBuilder();
    public final Formatter I = new Formatter(H);
    public Runnable J;
    public boolean W;
    public boolean a0;
    public final CopyOnWriteArrayList l = new CopyOnWriteArrayList();
    public int showTimeoutMs = 5000;

    public PlayerControlView(Context context) {
        super(context);
    }

    public boolean f() {
        return getVisibility() == VISIBLE;
    }

    public void c(Object adapter, View anchor) {
        if (r != null) r.showAsDropDown(anchor);
    }

    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }
}
