// Stand-in for Material's com.google.android.material.snackbar.Snackbar: shows its text briefly over the view's screen
// (as a toast). dispatchDismiss is what its action button calls after the action's own listener; nothing in the app
// shows one with an action, so it does nothing.
package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

public final class Snackbar {
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final Toast toast;

    private Snackbar(Toast toast) {
        this.toast = toast;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(Toast.makeText(view.getContext(), text, duration == LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
    }

    public void show() {
        toast.show();
    }

    public void dispatchDismiss(int event) {
    }
}
