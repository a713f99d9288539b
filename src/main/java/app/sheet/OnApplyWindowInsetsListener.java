package app.sheet;

import android.view.View;

// Told of the window insets a view gets, and returns the insets to pass on.
public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
