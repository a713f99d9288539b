// Stand-in for merged Compose/Material helpers under the app's name: shared helpers (number formatting, layout-node children) and the FAB-visibility callback base.
package app.sheet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class DoubleFormatter {
    public static String format(double value) {
        return String.valueOf(value);
    }

    public static void addLayoutNodeChildren(MutableVector<SequenceItem> stack, SequenceItem node) {
        if (node.child != null) stack.add(node.child);
    }

    public static Object resolve(FormatSource source) {
        return source;
    }

    public void onFabVisibilityChanged(FloatingActionButton fab) {
    }
}
