package app.sheet;

import android.view.ViewTreeObserver;

// Stand-in for AppCompatSpinner's popup layout listener under the app's name: hears layout passes; kind 4 places a SpinnerPopupWindow again after its spinner is laid out.
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public GlobalLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        SpinnerPopupWindow popup = (SpinnerPopupWindow) target;
        popup.updatePopupPosition();
        popup.show();
    }
}
