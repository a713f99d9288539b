// Stand-in for Material's Snackbar under the app's name: shows the text briefly over the view's screen.
package app.sheet;

import android.view.View;
import android.widget.Toast;

public final class Notice {
    private final Toast toast;

    private Notice(Toast toast) {
        this.toast = toast;
    }

    public static Notice make(View view, CharSequence text, int duration) {
        return new Notice(Toast.makeText(view.getContext(), text, duration == 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
    }

    public void show() {
        toast.show();
    }
}
