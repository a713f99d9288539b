// Stand-in for AppCompat's ForwardingListener under the app's name: forwards touches from a source view to the popup it opens.
package app.sheet;

import android.view.View;

public abstract class MenuItemHelper {
    public final View source;
    public boolean forwarding;

    public MenuItemHelper(View source) {
        this.source = source;
    }

    public abstract MenuPopup getPopup();

    public abstract boolean isShowing();

    public abstract boolean dismissPopup();

    // No long-press or intercept callback is kept here, so there is nothing to remove.
    public void clearCallbacks() {
    }

    // Forwarding starts when there is a popup to forward to.
    public boolean startForwarding() {
        return getPopup() != null;
    }
}
