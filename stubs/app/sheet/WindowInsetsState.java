// Stand-in for AndroidX Core's WindowInsetsCompat under the app's name: window insets; impl reads the insets of the given types.
package app.sheet;

import android.graphics.Insets;
import android.view.WindowInsets;

public class WindowInsetsState {
    public final Impl impl;

    public WindowInsetsState(WindowInsets insets) {
        this.impl = new Impl(insets);
    }

    public static class Impl {
        public final WindowInsets insets;

        public Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public Insets getInsets(int typeMask) {
            return insets.getInsets(typeMask);
        }
    }
}
