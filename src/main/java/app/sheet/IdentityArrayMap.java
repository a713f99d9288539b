/*
 * Map keyed by object identity, kept as two parallel arrays sorted by System.identityHashCode, so
 * lookup is a binary search. indexOfKey finds a key or its insertion point, get reads through it,
 * and put either overwrites in place or shifts the tail right to insert, doubling both arrays when
 * full.
 */
package app.sheet;

import kotlin.collections.ArraysKt;

public final class IdentityArrayMap {
    /**
     * Only the first size slots are in use, ordered by ascending identity hash; values holds each
     * key's entry at the same index.
     */
    public Object[] keys = new Object[16];
    public Object[] values = new Object[16];
    public int size;

    // Binary search on identity hash codes; returns -(insertion point + 1) when the key is absent.
    public final int indexOfKey(Object key) {
        // Example: with hashes [5, 9, 12] and a key hashing to 10, the search probes index 1, then
        // 2, leaves low at 2 and returns -3.
        int hash = System.identityHashCode(key);
        int low = 0;
        int high = this.size - 1;
        Object[] objects = this.keys;
        while (low <= high) {
            int probe = (low + high) >>> 1;
            Object probeKey = objects[probe];
            int probeHash = System.identityHashCode(probeKey);
            if (probeHash < hash) {
                low = probe + 1;
            } else {
                if (probeHash > hash) {
                    high = probe - 1;
                } else if (key == probeKey) {
                    return probe;
                } else {
                    // Distinct objects can share an identity hash, so the run of equal hashes
                    // around the probe is scanned both ways with ==.
                    Object[] keys2 = this.keys;
                    int size2 = this.size;
                    for (int probe2 = probe - 1; -1 < probe2; probe2--) {
                        Object probeKey1 = keys2[probe2];
                        if (probeKey1 == key) {
                            return probe2;
                        }
                        if (System.identityHashCode(probeKey1) != hash) {
                            break;
                        }
                    }
                    // If the key is not in the run, the result points just past the run's end, or
                    // at size when the run reaches the last entry.
                    int probe3 = probe + 1;
                    while (true) {
                        if (probe3 >= size2) {
                            return -(size2 + 1);
                        }
                        Object probeKey2 = keys2[probe3];
                        if (probeKey2 == key) {
                            return probe3;
                        }
                        if (System.identityHashCode(probeKey2) != hash) {
                            return -(probe3 + 1);
                        }
                        probe3++;
                    }
                }
            }
        }
        return -(low + 1);
    }

    public final Object get(Object key) {
        int index = indexOfKey(key);
        if (index >= 0) {
            return this.values[index];
        }
        // A null result cannot tell an absent key from a key stored with a null value.
        return null;
    }

    public final void put(Object key, IdentityArraySet value) {
        Object[] objects = this.keys;
        Object[] objects2 = this.values;
        int i = this.size;
        int index = indexOfKey(key);
        if (index >= 0) {
            objects2[index] = value;
            return;
        }
        int index2 = -(index + 1);
        // Growth happens only when size equals capacity: with 16 entries, inserting at 5 copies
        // entries 5..15 to 6..16 of a new 32-slot array, then copies 0..4 across, then places the
        // key at 5.
        boolean needToGrow = i == objects.length;
        Object[] keysNew = needToGrow ? new Object[i * 2] : objects;
        int i2 = index2 + 1;
        // Without growth this shifts entries from index2 up by one inside the same array; the copy
        // handles the overlap.
        ArraysKt.copyInto(objects, keysNew, i2, index2, i);
        if (needToGrow) {
            ArraysKt.copyInto(objects, keysNew, 0, 0, index2);
        }
        keysNew[index2] = key;
        this.keys = keysNew;
        Object[] valuesNew = needToGrow ? new Object[i * 2] : objects2;
        ArraysKt.copyInto(objects2, valuesNew, i2, index2, i);
        if (needToGrow) {
            ArraysKt.copyInto(objects2, valuesNew, 0, 0, index2);
        }
        valuesNew[index2] = value;
        this.values = valuesNew;
        this.size++;
    }
}
