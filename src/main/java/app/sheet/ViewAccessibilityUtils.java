/*
 * Static wrapper that reports whether a view currently holds accessibility focus.
 */
package app.sheet;

import android.view.View;

public abstract class ViewAccessibilityUtils {
   public static boolean isFocusedForAccessibility(final View view) {
      return view.isAccessibilityFocused();
   }
}
