// Stand-in for Kotlin's array copy helpers under the app's name: Kotlin's copyInto (pointed at kotlin-stdlib's) and its
// form with defaults, plus slot clearing.
package app.sheet;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

public final class ArrayHelpers {
    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** copyInto with startIndex left at 0. */
    public static Object[] copyIntoDefaults(Object[] source, Object[] destination, int destinationOffset, int endIndex, int mask) {
        return copyInto(source, destination, destinationOffset, 0, endIndex);
    }

    public static void clearRange(Object[] array, int fromIndex, int toIndex) {
        Arrays.fill(array, fromIndex, toIndex, null);
    }

    public static void fillEmpty(long[] groups) {
        Arrays.fill(groups, 0x8080808080808080L);
    }
}
