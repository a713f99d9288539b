// Stand-in for Material's view animators under the app's name: animators attached to views, by view.
package app.sheet;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap ANIMATOR_MAP = new WeakHashMap();
}
