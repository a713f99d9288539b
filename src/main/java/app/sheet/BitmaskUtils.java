/*
 * Prepares a group bit-mask array sized through ArrayCapacity, marks one terminating byte in it,
 * and exposes a shared zero-length int array.
 */
package app.sheet;

import java.util.Arrays;

public abstract class BitmaskUtils {
   public static final int[] EMPTY_INT_ARRAY;

   static {
      long[] groups = ArrayCapacity.bitMasks;
      int requested = ArrayCapacity.growCapacityLoad(0);
      int capacity = 0;
      if (requested > 0) {
         capacity = Math.max(7, ArrayCapacity.bitMaskCeil(requested));
      }

      if (capacity != 0) {
         // The expression adds 8 to capacity, rounds up to a multiple of 8 and divides by 8. For
         // example, capacity 7 gives (22 & -8) >> 3 = 2 longs.
         long[] allocated = new long[(capacity + 15 & -8) >> 3];
         Arrays.fill(allocated, 0x8080808080808080L);
         groups = allocated;
      }

      // slot is the long that holds byte number capacity, and shift is that byte's bit offset.
      // When capacity is 0, the write lands in the shared ArrayCapacity.bitMasks array.
      int slot = capacity >> 3;
      int shift = (capacity & 7) << 3;
      groups[slot] = groups[slot] & ~(255L << shift) | 255L << shift;
      ArrayCapacity.shrinkCapacity(capacity);
      int[] slots = new int[capacity];
      EMPTY_INT_ARRAY = new int[0];
   }
}
