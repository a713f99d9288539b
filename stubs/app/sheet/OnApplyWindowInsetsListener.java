// Stand-in for AndroidX Core's OnApplyWindowInsetsListener under the app's name: told of the window insets a view gets, and returns the insets to pass on.
package app.sheet;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
