/*
 * Two shared one-argument functions over views. parentFinder returns a view's parent when that
 * parent is itself a View. tagFinder returns the SavedStateOwner stored under
 * view_tree_saved_state_registry_owner. Both return null otherwise.
 */
package app.sheet;

import android.view.View;
import android.view.ViewParent;

import com.example.myapplication.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewFinder extends Lambda<Object> implements Function1<Object, Object> {
    public static final ViewFinder parentFinder = new ViewFinder(0);
    public static final ViewFinder tagFinder = new ViewFinder(1);
    /**
     * 0 selects the parent lookup; any other value reads the tag.
     */
    public final int variant;

    public ViewFinder(int variant) {
        super(1);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object arg) {
        Object parent;
        switch (this.variant) {
            case 0:
                View view = (View) arg;
                Intrinsics.checkNotNullParameter(view, "view");
                ViewParent viewParent = view.getParent();
                parent = viewParent;
                // A parent that is null or is not a View, as at the top of a view tree, yields
                // null.
                if (parent instanceof View) {
                    return (View) parent;
                }
                return null;
            default:
                View taggedView = (View) arg;
                Intrinsics.checkNotNullParameter(taggedView, "view");
                Object tag = taggedView.getTag(R.id.view_tree_saved_state_registry_owner);
                SavedStateOwner owner = tag instanceof SavedStateOwner ? (SavedStateOwner) tag : null;
                if (owner != null) {
                    return owner;
                }
                return null;
        }
    }
}
