/*
 * Static helpers that derive capacities from sizes and round a positive int up to an all-ones bit
 * mask.
 */
package app.sheet;

public abstract class ArrayCapacity {

    public static final long[] bitMasks = {
            -9187201950435737345L,
            -1L
    };

    static {
        new ScatterTable(0);
    }

    public static final int shrinkCapacity(int size) {
        return size == 7 ? 6 : size - (size / 8);
    }

    public static final int growCapacity(int size) {
        return size == 0 ? 6 : (size * 2) + 1;
    }

    /**
     * Example: 5 has 29 leading zeros, so the result is -1 >>> 29 = 7; zero and negative inputs
     * give 0.
     */
    public static final int bitMaskCeil(int i) {
        if (i > 0) {
            return -1 >>> Integer.numberOfLeadingZeros(i);
        }
        return 0;
    }

    public static final int growCapacityLoad(int i) {
        return i == 7 ? 8 : i + ((i - 1) / 7);
    }
}
