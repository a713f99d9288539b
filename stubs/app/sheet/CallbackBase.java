// Stand-in for AndroidX Core's ResourcesCompat.FontCallback under the app's name: told when a requested font is ready or could not be had; the base ignores both.
package app.sheet;

import android.graphics.Typeface;

public abstract class CallbackBase {
    public void onFontRetrieved(Typeface typeface, boolean resolvedSynchronously) {
    }

    public void onFontRetrievalFailed(int reason) {
    }
}
