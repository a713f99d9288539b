/*
 * Holds a frequency map together with a snapshot of its keys and the sum of its counts, both taken
 * once in the constructor.
 */
package app.sheet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class KeyTally {
    public final Map frequencies;
    public final ArrayList keyList;
    public int sum;
    public int total;

    /**
     * keyList follows the map's iteration order and does not follow later changes. Every value
     * must be a non-null Integer, and a sum above Integer.MAX_VALUE wraps around.
     */
    public KeyTally(HashMap frequencies) {
        this.frequencies = frequencies;
        this.keyList = new ArrayList(frequencies.keySet());

        for (Integer count : (Collection<Integer>) frequencies.values()) {
            this.sum = count.intValue() + this.sum;
        }

    }
}
