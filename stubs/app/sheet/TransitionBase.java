// Stand-in for Fragment's FragmentTransitionImpl under the app's name: works with the transitions of one transition library, passed around as Object.
package app.sheet;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class TransitionBase {
    public abstract void addTarget(View view, Object transition);

    public abstract void addTargets(Object transition, ArrayList views);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract boolean canHandle(Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract Object mergeTransitions(Object first, Object second, Object shared);

    public abstract Object mergeTransitionsInSequence(Object first, Object second);

    public abstract void setEpicenterCallback(Object transition, View view, ArrayList views);

    public abstract void setSharedElementReturnTransition(Object transition, Object enter, ArrayList enterViews,
            Object exit, ArrayList exitViews);

    public abstract void setEpicenter(View view, Object transition);

    public abstract void setEpicenterRect(Object transition, Rect rect);

    public abstract void setSeekableCallbacks(Object transition, PreDrawRegistrar registrar, TransitionCallback callback);

    public abstract void setTargets(Object transitionSet, View nonExistentView, ArrayList views);

    public abstract void replaceTargets(Object transitionSet, ArrayList oldTargets, ArrayList newTargets);

    public abstract Object wrapTransitionInSet(Object transition);

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * This stub takes the bounds from getLocationOnScreen plus the view's width and height.
     * FragmentTransitionImpl instead maps the view's rectangle through the matrices of the view
     * and each parent, offsets it by their positions and scroll, and skips a view not attached to
     * a window.
     */
    public static void getBoundsOnScreen(Rect rect, View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        rect.set(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    // Adds the visible views under view that move as one: a view group that is a transition group, or a plain view.
    public static void collectTransitioningViews(View view, ArrayList views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup && !((ViewGroup) view).isTransitionGroup()) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTransitioningViews(group.getChildAt(i), views);
            }
        } else {
            views.add(view);
        }
    }
}
