package app.sheet;

import android.view.Choreographer;

// The choreographer of the UI frame clock.
public final class UiFrameClock {
    public static Choreographer choreographer;
}
