/*
 * Stores in a shared AtomicBoolean whether the input method (bit 8, WindowInsets.Type.ime())
 * appears in the controllable-insets mask. This tracks controllability, not on-screen visibility.
 */
package app.sheet;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InsetsVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
   public final AtomicBoolean imeVisible;

   public InsetsVisibilityListener(final AtomicBoolean imeVisible) {
      this.imeVisible = imeVisible;
   }

   public final void onControllableInsetsChanged(final WindowInsetsController controller, final int typeMask) {
      AtomicBoolean imeVisible = this.imeVisible;
      boolean controllable;
      // For example, mask 9 (status bars plus IME) stores true, and mask 3 stores false.
      if ((typeMask & 8) != 0) {
         controllable = true;
      } else {
         controllable = false;
      }

      imeVisible.set(controllable);
   }
}
