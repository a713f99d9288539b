/*
 * Two shared one-argument functions used to walk up a view tree. PARENT_FINDER returns a view's
 * parent if that parent is itself a View, and null otherwise. OWNER_FINDER returns the lifecycle
 * owner stored in the view's tag under view_tree_lifecycle_owner, or null if the tag is missing or
 * of another type.
 */
package app.sheet;

import android.view.View;
import android.view.ViewParent;


import com.example.myapplication.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewTreeHelper extends Lambda<Object> implements Function1<Object, Object> {
    static public final ViewTreeHelper PARENT_FINDER = new ViewTreeHelper(0);
    static public final ViewTreeHelper OWNER_FINDER = new ViewTreeHelper(1);
    public final int kind;

    public ViewTreeHelper(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "currentView");
                ViewParent parent = view.getParent();
                // At the top of a window the parent is not a View, so a walk using this function
                // ends with null there.
                if (parent instanceof View) {
                    return (View) parent;
                }
                return null;
            default:
                View it = (View) obj;

                Intrinsics.checkNotNullParameter(it, "viewParent");

                Object tag = it.getTag(R.id.view_tree_lifecycle_owner);

                if (!(tag instanceof LifecycleOwner)) {
                    return null;
                }

                return (LifecycleOwner) tag;
        }
    }
}
