// Stand-in for Compose's androidx.compose.ui.platform.AbstractComposeView (obfuscated a(composer, changed) as the app calls it).
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AbstractComposeView extends FrameLayout {
    public AbstractComposeView(Context context) {
        super(context);
    }

    public void a(Object composer, int changed) {
    }
}
