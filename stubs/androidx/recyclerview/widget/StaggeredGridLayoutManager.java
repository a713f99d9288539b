// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager (the gap check the app's code calls).
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public boolean gapsChecked;

    public boolean checkForGaps() {
        gapsChecked = true;
        return false;
    }
}
