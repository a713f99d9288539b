/*
 * Holds the transition implementations used here and sets visibility on lists of views.
 */
package app.sheet;

import android.view.View;

import java.util.ArrayList;

public abstract class ViewUtils {
    public static final TransitionBase IMPL;
    public static final PlatformTransition IMPL_BASE;

    static {
        IMPL_BASE = new PlatformTransition();
        TransitionBase impl = null;
        try {
            // Created through reflection; any exception leaves IMPL null while IMPL_BASE is always
            // set.
            impl = (TransitionBase) TransitionImpl.class.getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
        }
        IMPL = impl;
    }

    public static void setAllVisibility(ArrayList arrayList, int i) {
        // A null list is ignored.
        if (arrayList == null) {
            return;
        }
        // Views are visited last to first; each one gets the same visibility value.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            ((View) arrayList.get(size)).setVisibility(i);
        }
    }
}
