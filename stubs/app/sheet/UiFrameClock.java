// Stand-in for Compose UI's frame clock under the app's name: the choreographer of the UI frame clock.
package app.sheet;

import android.view.Choreographer;

public final class UiFrameClock {
    public static Choreographer choreographer;
}
