// Stand-in for Compose's androidx.compose.ui.platform.AbstractComposeView (the members the app's code uses).
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AbstractComposeView extends FrameLayout {
    public AbstractComposeView(Context context) {
        super(context);
    }

    public void Content(Object composer, int changed) {
    }
}
