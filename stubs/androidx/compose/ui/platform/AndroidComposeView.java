// Stand-in for Compose's androidx.compose.ui.platform.AndroidComposeView (the members the app's code uses).
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.sheet.SemanticsNodeInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AndroidComposeView extends FrameLayout {
    public boolean hoverExitReceived;
    public MotionEvent previousMotionEvent;
    public final SemanticsOwner semanticsOwner = new SemanticsOwner();
    public final SnapshotObserver snapshotObserver = new SnapshotObserver();

    public AndroidComposeView(Context context) {
        super(context);
    }

    public void sendMotionEvent(MotionEvent event) {
        dispatchGenericMotionEvent(event);
    }

    public SemanticsOwner getSemanticsOwner() {
        return semanticsOwner;
    }

    public SnapshotObserver getSnapshotObserver() {
        return snapshotObserver;
    }

    public static class SemanticsOwner {
        public SemanticsNodeInfo root;

        public SemanticsNodeInfo a() {
            return root;
        }
    }

    public static class SnapshotObserver {
        /**
         * Only runs the block; unlike Compose, it tracks no reads, so onChanged is never called.
         */
        public void observeReads(Object scope, Function1 onChanged, Function0 block) {
            block.invoke();
        }
    }
}
