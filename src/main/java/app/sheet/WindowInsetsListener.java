package app.sheet;

import android.view.View;

// Called with the window insets applied to a view.
public interface WindowInsetsListener {
    WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets);
}
