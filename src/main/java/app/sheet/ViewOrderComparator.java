/*
 * Comparator whose ordering is chosen by kind, with target supplying what that ordering needs: a
 * primary comparator, or the toggle group whose child order breaks ties. Kinds 0, 1 and 3 compare
 * sortable items, rows and int arrays, and kinds not otherwise handled order MaterialButtons.
 */
package app.sheet;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class ViewOrderComparator implements Comparator {
   // Selects which ordering this comparator applies.
   public final int kind;
   public final Object target;

   public ViewOrderComparator(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final int compare(Object left, Object right) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            // The target comparator decides first, and each item's order is consulted only on a
            // tie; a null order sorts before any value.
            int result = ((Comparator)target).compare(left, right);
            if (result == 0) {
               int orderResult = 0;
               Integer leftOrder = ((SortableItem)left).order;
               Integer rightOrder = ((SortableItem)right).order;
               // This identity check only shortcuts the same box or two nulls; equal values in
               // separate Integer objects reach compareTo and still give 0.
               if (leftOrder != rightOrder) {
                  if (leftOrder == null) {
                     orderResult = -1;
                  } else if (rightOrder == null) {
                     orderResult = 1;
                  } else {
                     orderResult = leftOrder.compareTo(rightOrder);
                  }
               }

               result = orderResult;
            }

            return result;
         case 1:
            SortableRow leftRow = (SortableRow)left;
            SortableRow rightRow = (SortableRow)right;
            // Rows sort by ascending position: positions 2 and 5 give -3, so the first row comes
            // first.
            return leftRow.position - rightRow.position;
         case 2:
            ObjectChecks.verify(left);
            ObjectChecks.verify(right);
            throw null;
         case 3:
            int[] leftValues = (int[])left;
            int[] rightValues = (int[])right;
            // Only the first element is compared, so arrays with equal first values tie whatever
            // follows.
            return leftValues[0] - rightValues[0];
         default:
            MaterialButton leftButton = (MaterialButton)left;
            MaterialButton rightButton = (MaterialButton)right;
            // Boolean false sorts before true, so unchecked buttons come first, then unpressed
            // ones, and the index in the toggle group decides the rest; two unchecked, unpressed
            // buttons at indices 1 and 3 compare negative.
            int buttonResult = Boolean.valueOf(leftButton.isChecked()).compareTo(Boolean.valueOf(rightButton.isChecked()));
            if (buttonResult == 0) {
               buttonResult = Boolean.valueOf(leftButton.isPressed()).compareTo(Boolean.valueOf(rightButton.isPressed()));
               if (buttonResult == 0) {
                  ViewGroup group = (MaterialButtonToggleGroup)target;
                  buttonResult = Integer.valueOf(group.indexOfChild(leftButton))
                          .compareTo(Integer.valueOf(group.indexOfChild(rightButton)));
               }
            }

            return buttonResult;
      }
   }
}
