package app.sheet;

import java.util.WeakHashMap;

// Animators attached to views, by view.
public final class ViewSupport {
    public static final WeakHashMap ANIMATOR_MAP = new WeakHashMap();
}
