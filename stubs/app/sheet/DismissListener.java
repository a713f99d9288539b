// Stand-in for AppCompatSpinner's popup dismiss listener under the app's name: when a spinner's popup closes, stops listening to the spinner's layout.
package app.sheet;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final SpinnerPopupWindow popup;
    public final GlobalLayoutListener layoutListener;

    public DismissListener(SpinnerPopupWindow popup, GlobalLayoutListener layoutListener) {
        this.popup = popup;
        this.layoutListener = layoutListener;
    }

    @Override
    public void onDismiss() {
        ViewTreeObserver observer = popup.spinner.getViewTreeObserver();
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
