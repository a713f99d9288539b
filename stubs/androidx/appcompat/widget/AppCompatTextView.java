// Stand-in for AppCompat's AppCompatTextView: the platform TextView.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.TextView;

/**
 * Lacks the background tinting and text auto-sizing that AppCompat's AppCompatTextView adds to
 * TextView.
 */
public class AppCompatTextView extends TextView {
    public AppCompatTextView(Context context) {
        super(context);
    }

    public static void superSetTextSize(AppCompatTextView view, int unit, float size) {
        view.setTextSize(unit, size);
    }
}
