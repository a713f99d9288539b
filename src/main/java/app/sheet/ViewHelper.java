package app.sheet;

import java.util.WeakHashMap;

// Data kept per view, dropped with the view.
public final class ViewHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewHelper() {
    }
}
