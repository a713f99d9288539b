// Stand-in for Compose UI's SemanticsConfiguration under the app's name: the semantics properties of a node, by key.
package app.sheet;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SemanticsConfig implements Iterable<Map.Entry<SemanticsKey, Object>> {
    public final LinkedHashMap<SemanticsKey, Object> props = new LinkedHashMap<>();

    public void set(SemanticsKey key, Object value) {
        props.put(key, value);
    }

    public Object getOrThrow(SemanticsKey key) {
        if (!props.containsKey(key)) throw new IllegalStateException("Key not present: " + key);
        return props.get(key);
    }

    @Override
    public Iterator<Map.Entry<SemanticsKey, Object>> iterator() {
        return props.entrySet().iterator();
    }
}
