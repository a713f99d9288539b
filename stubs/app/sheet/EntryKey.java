// Stand-in for a Compose grouping key under the app's name: a (key, value) pair used as a grouping key.
package app.sheet;

import java.util.Objects;

public final class EntryKey {
    public final Object key;
    public final Object value;

    public EntryKey(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EntryKey && Objects.equals(key, ((EntryKey) other).key) && Objects.equals(value, ((EntryKey) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }
}
