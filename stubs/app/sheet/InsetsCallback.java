// Stand-in for Material ViewUtils' insets listener under the app's name: called with a view's window insets and its initial padding.
package app.sheet;

import android.view.View;

public interface InsetsCallback {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets, PaddingSnapshot padding);
}
