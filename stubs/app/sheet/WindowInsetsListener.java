// Stand-in for AndroidX Core's OnApplyWindowInsetsListener under the app's name: called with the window insets applied to a view.
package app.sheet;

import android.view.View;

public interface WindowInsetsListener {
    WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets);
}
