// Stand-in for AndroidX Core's WindowInsetsCompat under the app's name: window insets of a view.
package app.sheet;

public class InsetsSnapshot {
    public int leftInset;
    public int rightInset;
    public int bottomInset;

    public int getLeftInset() {
        return leftInset;
    }

    public int getRightInset() {
        return rightInset;
    }

    public int getBottomInset() {
        return bottomInset;
    }
}
