/*
 * Static pass-throughs to PopupWindow.setEpicenterBounds and setIsClippedToScreen. Both methods
 * require API level 29 or later.
 */
package app.sheet;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
   public static void setEpicenterBounds(final PopupWindow window, final Rect bounds) {
      window.setEpicenterBounds(bounds);
   }

   public static void setClippedToScreen(final PopupWindow window, final boolean clipped) {
      window.setIsClippedToScreen(clipped);
   }
}
