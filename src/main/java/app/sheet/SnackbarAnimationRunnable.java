/*
 * Runnable that performs one of three jobs on a SheetLayout, chosen by type. Type 0 compares the
 * bar's distance from the window bottom with the gesture inset and raises the bottom margin when
 * the distance is smaller. Type 1 calls the host's b(). Any other type makes the bar visible and
 * starts its entry animation: a fade and scale when the animation mode is 1, otherwise a slide up
 * from below.
 */
package app.sheet;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarAnimationRunnable implements Runnable {
    public final SheetLayout host;
    public final int type;

    public SnackbarAnimationRunnable(SheetLayout baseTransientBottomBar, int i) {
        this.type = i;
        this.host = baseTransientBottomBar;
    }

    @Override
    public final void run() {
        int i = this.type;
        SheetLayout sheetLayout = this.host;
        switch (i) {
            case 0:
                Context context;
                // Both the bar view and the context must be present; otherwise nothing happens and
                // appliedGestureInsetBottom stays unchanged.
                if (sheetLayout.view != null && (context = sheetLayout.context) != null) {
                    int windowHeight = WindowBoundsHelper.getCurrentWindowBounds(context).height();
                    int[] iArr = new int[2];
                    BaseTransientBottomBar.SnackbarBaseLayout view = sheetLayout.view;
                    view.getLocationInWindow(iArr);
                    // Distance from the bar's bottom edge to the window bottom. Adding the
                    // translation back measures the bar at its untranslated place; for example,
                    // window 2000, top 1800, height 150 and translation 0 give 2000 - 1950 + 0 =
                    // 50.
                    int gap = (windowHeight - (view.getHeight() + iArr[1])) + ((int) view.getTranslationY());
                    int gestureInset = sheetLayout.gestureInsetBottom;
                    // When the gap is below the inset, the bottom margin grows by the shortfall. With an inset of 80
                    // and gap 50, the margin grows by 30.
                    if (gap < gestureInset) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            // The inset is recorded whether the margin is bumped or the gap already
                            // suffices.
                            sheetLayout.appliedGestureInsetBottom = gestureInset;
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                            marginLayoutParams.bottomMargin = (gestureInset - gap) + marginLayoutParams.bottomMargin;
                            view.requestLayout();
                            return;
                        }
                        // Without margin params the margin cannot be adjusted, so only a warning
                        // is logged and appliedGestureInsetBottom is left unchanged.
                        String str = SheetLayout.TAG;
                        Log.w(str, "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                        return;
                    }
                    sheetLayout.appliedGestureInsetBottom = gestureInset;
                    return;
                }
                return;
            case 1:
                sheetLayout.b();
                return;
            default:
                BaseTransientBottomBar.SnackbarBaseLayout view = sheetLayout.view;
                if (view != null) {
                    if (view.getParent() != null) {
                        // The bar is made visible only while it is attached to a parent; the
                        // animation below starts either way.
                        view.setVisibility(View.VISIBLE);
                    }
                    if (view.getAnimationMode() == 1) {
                        // Two animators, one from 0 to 1 and one from 0.8 to 1, run together over
                        // fadeScaleDuration, each feeding its own FadeScaleUpdateListener mode.
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                        ofFloat.setInterpolator(sheetLayout.fadeInterpolator);
                        ofFloat.addUpdateListener(new FadeScaleUpdateListener(sheetLayout, 0));
                        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.8f, 1.0f);
                        ofFloat2.setInterpolator(sheetLayout.scaleInterpolator);
                        ofFloat2.addUpdateListener(new FadeScaleUpdateListener(sheetLayout, 1));
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(ofFloat, ofFloat2);
                        animatorSet.setDuration(sheetLayout.fadeScaleDuration);
                        animatorSet.addListener(new SnackbarFadeListener(sheetLayout, 1));
                        animatorSet.start();
                        return;
                    }
                    // The slide distance is the bar height plus its bottom margin when present;
                    // for example, height 120 and margin 16 give 136. The bar is first moved down
                    // by that amount, then animated back to 0.
                    int slideOffset = view.getHeight();
                    ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                    if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                        slideOffset += ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin;
                    }
                    view.setTranslationY(slideOffset);
                    ValueAnimator valueAnimator = new ValueAnimator();
                    valueAnimator.setIntValues(slideOffset, 0);
                    valueAnimator.setInterpolator(sheetLayout.slideInterpolator);
                    valueAnimator.setDuration(sheetLayout.slideAnimationDuration);
                    valueAnimator.addListener(new SnackbarFadeListener(sheetLayout, 0));
                    valueAnimator.addUpdateListener(new SlideUpdateListener(sheetLayout, slideOffset));
                    valueAnimator.start();
                    return;
                }
                return;
        }
    }
}
