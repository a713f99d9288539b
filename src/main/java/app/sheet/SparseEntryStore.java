/*
 * Maps int keys to SparseEntry objects and creates an entry on first lookup. entries must be
 * assigned before getOrCreate is called.
 */
package app.sheet;

import android.util.SparseArray;

import java.util.Set;

public final class SparseEntryStore {
    public int size;
    public Set names;
    public SparseArray entries;

    public final SparseEntry getOrCreate(int index) {
        // Looking up an index twice returns the same entry, and only the first lookup stores a new
        // one.
        final SparseEntry existing = (SparseEntry) entries.get(index);
        if (existing != null) {
            return existing;
        }

        final SparseEntry result = new SparseEntry();
        entries.put(index, result);
        return result;
    }
}
