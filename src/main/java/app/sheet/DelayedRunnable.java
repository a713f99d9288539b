/*
 * Defers one of two calls until run. Kind 0 passes argument to the target StateControl's
 * applyState. Any other kind settles the target SideSheetBehavior's view toward argument.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DelayedRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final int argument;

   public DelayedRunnable(final Object target, final int argument, final int kind) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   public final void run() {
      int kind = this.kind;
      int argument = this.argument;
      Object target = this.target;
      switch (kind) {
         case 0:
            ((StateControl)target).applyState(argument);
            return;
         default:
            SideSheetBehavior behavior = (SideSheetBehavior)target;
            // The behavior holds its view through a reference that may be empty. In that case the
            // posted settle does nothing.
            View view = (View)behavior.viewRef.get();
            if (view != null) {
               behavior.startSettling(view, argument, false);
            }
      }
   }
}
