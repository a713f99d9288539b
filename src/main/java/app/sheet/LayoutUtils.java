package app.sheet;

import androidx.compose.ui.platform.AndroidComposeView;

// Layout helper: measures and lays out a compose view before its semantics are read.
public final class LayoutUtils {
    public static void measureAndLayout(AndroidComposeView view) {
        view.measure(view.getMeasuredWidthAndState(), view.getMeasuredHeightAndState());
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
}
