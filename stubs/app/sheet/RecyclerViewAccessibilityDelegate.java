// Stand-in for RecyclerViewAccessibilityDelegate under the app's name: accessibility delegate of a RecyclerView; m is the list it serves.
package app.sheet;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final RecyclerView m;

    public RecyclerViewAccessibilityDelegate(RecyclerView m) {
        this.m = m;
    }
}
