// Stand-in for Material's per-view data under the app's name: data kept per view, dropped with the view.
package app.sheet;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewHelper() {
    }
}
