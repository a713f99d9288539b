// Stand-in for AppCompat's androidx.appcompat.widget.ActivityChooserView: a view with a popup list.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import app.sheet.MenuPopup;

public class ActivityChooserView extends FrameLayout {
    public boolean mIsAttachedToWindow;
    private MenuPopup listPopup;

    public ActivityChooserView(Context context) {
        super(context);
    }

    /**
     * Always null here, as nothing sets listPopup. AppCompat builds the popup on first call.
     */
    public MenuPopup getListPopupWindow() {
        return listPopup;
    }

    public boolean isShowingPopup() {
        return listPopup != null && listPopup.isShowing();
    }

    public boolean dismissPopup() {
        if (isShowingPopup()) {
            listPopup.dismiss();
        }
        return true;
    }
}
