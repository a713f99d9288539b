/*
 * A single animator update listener serves several widgets. The type code fixed at construction
 * picks how each frame's animated value is applied to target, and target must be of the class that
 * branch casts to. Codes 0 and 3 read an Integer value, for scrim alpha and horizontal scroll.
 * Codes 1, 2 and any other code read a Float fraction.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
   public final int type;
   public final Object target;

   public AnimatorUpdateHandler(final int type, final Object target) {
      this.type = type;
      this.target = target;
   }

   /**
    * This runs on every frame. The animator's value type must match the branch, or the unboxing
    * cast throws ClassCastException.
    */
   public final void onAnimationUpdate(final ValueAnimator animator) {
      int type = this.type;
      Object target = this.target;
      switch (type) {
         case 0:
            ((CollapsingToolbarLayout)target).setScrimAlpha((Integer) animator.getAnimatedValue());
            break;
         case 1:
            float fraction = (Float) animator.getAnimatedValue();
            ShapedDrawable drawable = ((BottomSheetBehavior)target).shapeDrawable;
            // If the sheet has no shape drawable, the frame is skipped.
            if (drawable != null) {
               drawable.setInterpolation(fraction);
            }
            break;
         case 2:
            fraction = (Float) animator.getAnimatedValue();
            AnimatedDotsView dotsView = (AnimatedDotsView)target;
            Iterator iterator = ((ArrayList) dotsView.drawables).iterator();

            while(iterator.hasNext()) {
               PulseDrawable pulse = (PulseDrawable)iterator.next();
               // Every pulse drawable gets the same values from the same fraction. Each then
               // invalidates itself so the new state is drawn.
               pulse.peakScale = 1.2F;
               pulse.startFraction = fraction;
               pulse.endFraction = fraction;
               // The raw fraction is passed through a cubic Bézier easing curve, and the drawable
               // stores the result alongside the raw value.
               pulse.easedFraction = Easing.cubicBezier(0.0F, 1.0F, 0.19F, 1.0F, fraction);
               pulse.invalidateSelf();
            }

            WeakHashMap animatorMap = ViewSupport.ANIMATOR_MAP;
            // Asks the view to redraw on the next animation frame, after all of its drawables have
            // changed.
            dotsView.postInvalidateOnAnimation();
            break;
         case 3:
            ((TabLayout)target).scrollTo((Integer) animator.getAnimatedValue(), 0);
            break;
         default:
            // Any code other than 0 to 3 treats target as a TextInputLayout and drives its
            // collapsing label with the fraction.
            fraction = (Float) animator.getAnimatedValue();
            ((TextInputLayout)target).collapsingText.setExpansionFraction(fraction);
      }

   }
}
