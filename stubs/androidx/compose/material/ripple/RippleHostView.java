// Stand-in for Compose's androidx.compose.material.ripple.RippleHostView (the members the app's code uses; a is its short name for the runnable that resets the ripple).
package androidx.compose.material.ripple;

import android.content.Context;
import android.view.View;

public class RippleHostView extends View {
    public RippleHostView(Context context) {
        super(context);
    }

    public static void a(RippleHostView view) {
        view.setPressed(false);
    }
}
