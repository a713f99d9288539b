/*
 * Links window insets and hiding to a SheetLayout. Each inset dispatch copies the bottom, left and
 * right insets into the layout's fields, then calls updateMargins, and returns the same insets
 * object. hideAndDismiss hides the view only if it has a parent, but always calls onHidden(0).
 */
package app.sheet;

import android.view.View;

public final class WindowInsetsHandler implements OnApplyWindowInsetsListener {
    public final SheetLayout host;

    public WindowInsetsHandler(SheetLayout sheetLayout) {
        this.host = sheetLayout;
    }

    public final void hideAndDismiss(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        this.host.onHidden(0);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        this.host.bottomInset = windowInsetsCompat.getInsetBottom();
        this.host.leftInset = windowInsetsCompat.getInsetLeft();
        this.host.rightInset = windowInsetsCompat.getInsetRight();
        this.host.updateMargins();
        return windowInsetsCompat;
    }
}
