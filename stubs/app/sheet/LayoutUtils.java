// Stand-in for Compose UI's measure-and-layout helper under the app's name: layout helper: measures and lays out a compose view before its semantics are read.
package app.sheet;

import androidx.compose.ui.platform.AndroidComposeView;

public final class LayoutUtils {
    public static void measureAndLayout(AndroidComposeView view) {
        view.measure(view.getMeasuredWidthAndState(), view.getMeasuredHeightAndState());
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
}
