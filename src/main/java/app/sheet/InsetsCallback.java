package app.sheet;

import android.view.View;

// Called with a view's window insets and its initial padding.
public interface InsetsCallback {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets, PaddingSnapshot padding);
}
