/*
 * Layout parameters that add one public field, anchorInfo, to ListLayoutParams. The four
 * constructors only forward sizes, XML attributes or an existing params object to the superclass.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class AnchoredLayoutParams extends ListLayoutParams {
   /**
    * No constructor sets this field, so it stays null until a caller assigns it.
    */
   public SpanInfo anchorInfo;

   public AnchoredLayoutParams(final int width, final int height) {
      super(width, height);
   }

   public AnchoredLayoutParams(final Context context, final AttributeSet attrs) {
      super(context, attrs);
   }

   public AnchoredLayoutParams(final ViewGroup.LayoutParams source) {
      super(source);
   }

   public AnchoredLayoutParams(final ViewGroup.MarginLayoutParams source) {
      super(source);
   }
}
