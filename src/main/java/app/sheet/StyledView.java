/*
 * IndicatorSpec subclass that passes its context, attributes and style ids to the parent
 * constructor. It adds three int fields, left at 0.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;

public final class StyledView extends IndicatorSpec {
   public int styleFlagH;
   public int styleFlagI;
   public int styleFlagJ;

   public StyledView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }
}
