/*
 * Static wrapper around TypedArray.getType, which returns the TypedValue type of the attribute at
 * index.
 */
package app.sheet;

import android.content.res.TypedArray;

public abstract class TypedArrayHelper {
   public static int getType(TypedArray typedArray, int index) {
      return typedArray.getType(index);
   }
}
