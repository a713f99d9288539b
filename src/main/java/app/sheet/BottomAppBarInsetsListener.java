package app.sheet;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarInsetsListener implements InsetsCallback {
   public final BottomAppBar bottomAppBar;

   public BottomAppBarInsetsListener(final BottomAppBar bottomAppBar) {
      this.bottomAppBar = bottomAppBar;
   }

   public final InsetsSnapshot onApplyInsets(final View view, final InsetsSnapshot insets, final PaddingSnapshot padding) {
      BottomAppBar bar = this.bottomAppBar;
      // The bottom inset is stored without a change check, so a bottom change alone never reaches
      // the cancel-and-recompute step below.
      boolean flag = bar.r0;
      if(flag) {
         bar.y0 = insets.getBottomInset();
      }

      flag = bar.s0;
      boolean leftChanged;
      if(flag) {
         // The old left value is compared before it is overwritten. Swapping these two steps would
         // make every update look unchanged.
         checkLeft: {
            if(bar.A0 != insets.getLeftInset()) {
               leftChanged = true;
               break checkLeft;
            }

            leftChanged = false;
         }

         bar.A0 = insets.getLeftInset();
      } else {
         leftChanged = false;
      }

      if(bar.t0) {
         if(bar.z0 != insets.getRightInset()) {
            flag = true;
         } else {
            flag = false;
         }

         bar.z0 = insets.getRightInset();
      } else {
         flag = false;
      }

      // Only a left or right change reaches this block. For example, with its flag set, a left
      // inset moving from 0 to 24 cancels both animators and then calls J and I.
      if(leftChanged || flag) {
         // Either animator may be null, so each is checked before it is cancelled.
         Animator animator = bar.i0;
         if(animator != null) {
            animator.cancel();
         }

         animator = bar.h0;
         if(animator != null) {
            animator.cancel();
         }

         bar.J();
         bar.I();
      }

      return insets;
   }
}
