// Stand-in for Media3's androidx.media3.ui.PlayerControlView (the members that the app uses).
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Formatter;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerControlView extends FrameLayout {
    public static final float[] PLAYBACK_SPEEDS = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
    public View settingsButton;
    public Object playbackSpeedAdapter;
    public Object audioTrackSelectionAdapter;
    public PopupWindow settingsWindow;
    public TextView positionView;
    public DefaultTimeBar timeBar;
    public final StringBuilder formatBuilder = new StringBuilder();
    public final Formatter formatter = new Formatter(formatBuilder);
    public Runnable updateProgressAction;
    public boolean isAttachedToWindow;
    public boolean scrubbing;
    public final CopyOnWriteArrayList visibilityListeners = new CopyOnWriteArrayList();
    public int showTimeoutMs = 5000;

    public PlayerControlView(Context context) {
        super(context);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void displaySettingsWindow(Object adapter, View anchor) {
        // Ignores the adapter and shows the window as a plain drop-down, unlike Media3, which
        // fills it from the adapter first.
        if (settingsWindow != null) settingsWindow.showAsDropDown(anchor);
    }

    public int getShowTimeoutMs() {
        return showTimeoutMs;
    }
}
