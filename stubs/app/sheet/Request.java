// Stand-in for Compose runtime's SnapshotIdSet under the app's name: a set of ids: extra ids in intArray, then the bits of low and high counted from offset.
package app.sheet;

import java.util.Arrays;

public class Request {
    public int[] intArray;
    public long low;
    public long high;
    public int offset;

    // A copy of this set with id added: as a bit of low or high when it falls in the 128 ids from offset, otherwise
    // in intArray.
    public Request plus(int id) {
        Request result = new Request();
        result.intArray = intArray;
        result.low = low;
        result.high = high;
        result.offset = offset;
        int bit = id - offset;
        if (bit >= 0 && bit < 64) {
            result.low |= 1L << bit;
        } else if (bit >= 64 && bit < 128) {
            result.high |= 1L << (bit - 64);
        } else {
            int[] ids = intArray == null ? new int[0] : intArray;
            result.intArray = Arrays.copyOf(ids, ids.length + 1);
            result.intArray[ids.length] = id;
        }
        return result;
    }
}
