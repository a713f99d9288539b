// Stand-in for Compose's androidx.compose.material.ripple.RippleHostView (obfuscated static a(...) as the app calls it).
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
