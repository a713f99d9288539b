/*
 * Measures children as a stack. Each child gets the incoming constraints unchanged, and the layout
 * takes the widest width and tallest height among them, clamped into the constraint range.
 * Placement goes to action objects built from the measured children. A shared stateless instance
 * is exposed as INSTANCE.
 */
package app.sheet;

import java.util.ArrayList;
import java.util.List;

public final class ConstraintMeasurePolicy extends CallbackBase {
   public static final ConstraintMeasurePolicy INSTANCE = new ConstraintMeasurePolicy();

   public final MeasureOutcome measure(MeasuringScope scope, List measurables, long constraints) {
      if (measurables.isEmpty()) {
         // With no children, the layout takes the minimum width and height and places nothing.
         return MeasuringScope.layout(scope, ConstraintValues.minWidth(constraints), ConstraintValues.minHeight(constraints), NoOpPlacement.INSTANCE);
      } else if (measurables.size() == 1) {
         MeasurableChild child = (MeasurableChild)measurables.get(0);
         PlacedChild placed = child.measure(constraints);
         // Clamping matters when a child reports a size outside the range. For example, a child
         // 500 wide under a maximum width of 300 gives a layout 300 wide.
         int width = StateControl.coerceIn(placed.width, ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints));
         int height = StateControl.coerceIn(placed.height, ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints));
         ActionCallback placement = new ActionCallback(6, placed);
         return MeasuringScope.layout(scope, width, height, placement);
      } else {
         // Every child is measured before any size is derived, so the placement action receives
         // the full list in input order.
         ArrayList placedList = new ArrayList(measurables.size());
         int count = measurables.size();

         int index;
         for(index = 0; index < count; ++index) {
            placedList.add(((MeasurableChild)measurables.get(index)).measure(constraints));
         }

         index = 0;
         int maxWidth = 0;
         int maxHeight = 0;

         // widest and tallest of all measured children
         for(int placedCount = placedList.size(); index < placedCount; ++index) {
            PlacedChild placed = (PlacedChild)placedList.get(index);
            maxWidth = Math.max(placed.width, maxWidth);
            maxHeight = Math.max(placed.height, maxHeight);
         }

         // For example, children of 100x40 and 60x80 give 100x80 before clamping.
         int width = StateControl.coerceIn(maxWidth, ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints));
         int height = StateControl.coerceIn(maxHeight, ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints));
         ListAction placement = new ListAction(1, placedList);
         return MeasuringScope.layout(scope, width, height, placement);
      }
   }
}
