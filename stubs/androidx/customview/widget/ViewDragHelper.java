// Stand-in for androidx.customview.widget.ViewDragHelper (the settling step as the app calls it).
package androidx.customview.widget;

public class ViewDragHelper {
    public boolean settling;

    public boolean continueSettling() {
        return settling;
    }
}
