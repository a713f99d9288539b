/*
 * Delivers window-insets animation events down a view hierarchy to callbacks attached to views
 * through a CallbackHolder tag. dispatchApplyWindowInsets stores the insets and records each
 * callback view's on-screen top in startY. dispatchPrepare later measures the new top and sets
 * translationY to the difference, so apply must run before prepare. dispatchProgress forwards
 * progress, and resetTranslation puts translationY back to 0. These last three stop descending
 * below a callback whose dispatchMode is 0.
 */
package app.sheet;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import com.example.myapplication.R;

import java.util.List;

public final class InsetsAnimationHelper extends InsetsAnimationBase {
    public static final PathInterpolator PATH_INTERPOLATOR = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
    public static final Interpolator2 defaultListener = new Interpolator2();
    public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();

    public static void resetTranslation(View view) {
        InsetsAnimationCallback animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            ((View) animationCallback.view).setTranslationY(0.0f);
            // dispatch mode 0 stops the walk at this view
            if (animationCallback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                resetTranslation(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Unlike the other walks, this one always visits every descendant. Below a callback with
     * dispatchMode 0, stopDispatch is true, so descendant callbacks receive the insets but keep
     * their earlier startY.
     */
    public static void dispatchApplyWindowInsets(View view, WindowInsets windowInsets, boolean stopDispatch) {
        InsetsAnimationCallback animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            animationCallback.insets = windowInsets;
            if (!stopDispatch) {
                View callbackView = (View) animationCallback.view;
                int[] location = animationCallback.location;
                callbackView.getLocationOnScreen(location);
                stopDispatch = true;
                animationCallback.startY = location[1];
                if (animationCallback.dispatchMode != 0) {
                    stopDispatch = false;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchApplyWindowInsets(viewGroup.getChildAt(i), windowInsets, stopDispatch);
            }
        }
    }

    public static void dispatchProgress(View view, InsetsState insetsState, List list) {
        InsetsAnimationCallback animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            animationCallback.onProgress(insetsState, list);
            if (animationCallback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchProgress(viewGroup.getChildAt(i), insetsState, list);
            }
        }
    }

    /**
     * Example: a startY of 800 recorded at apply and a current top of 500 give translationY 300,
     * which draws the view back at its earlier position. bounds is only passed down the tree.
     */
    public static void dispatchPrepare(View view, InsetsBounds bounds) {
        InsetsAnimationCallback animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            View callbackView = (View) animationCallback.view;
            int[] location = animationCallback.location;
            callbackView.getLocationOnScreen(location);
            int top = location[1];
            animationCallback.translationY = animationCallback.startY - top;
            callbackView.setTranslationY(animationCallback.translationY);
            if (animationCallback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                dispatchPrepare(viewGroup.getChildAt(i), bounds);
            }
        }
    }

    /**
     * A view tagged with tag_on_apply_window_listener gets the insets back unchanged, and its
     * onApplyWindowInsets is not called.
     */
    public static WindowInsets dispatchApplyInsets(View view, WindowInsets windowInsets) {
        return view.getTag(R.id.tag_on_apply_window_listener) != null ? windowInsets : view.onApplyWindowInsets(windowInsets);
    }

    /**
     * Returns null when the tag is absent or is not a CallbackHolder; every walk then skips that
     * view and moves on to its children.
     */
    public static InsetsAnimationCallback getAnimationCallback(View view) {
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        if (tag instanceof CallbackHolder) {
            return ((CallbackHolder) tag).callback;
        }
        return null;
    }

    public InsetsAnimationHelper(int typeMask, Interpolator interpolator, long durationMillis) {
        super(typeMask, interpolator, durationMillis);
    }
}
