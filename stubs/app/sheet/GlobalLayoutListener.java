// Stand-in for AppCompatSpinner's popup layout listener under the app's name: hears layout passes; kind 4 places a SpinnerPopupWindow again after its spinner is laid out.
package app.sheet;

import android.view.ViewTreeObserver;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;

    public GlobalLayoutListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        SpinnerPopupWindow popup = (SpinnerPopupWindow) target;
        popup.updatePopupPosition();
        popup.show();
    }
}
