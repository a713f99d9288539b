// Stand-in for Compose runtime's SnapshotStateObserver scope map under the app's name: reads recorded per observed scope: the current scope, its token and read counts, and every scope's reads.
package app.sheet;

import java.util.HashMap;

public class ScopeMap {
    public Object currentScope;
    public int currentToken;
    public ReadCountMap currentScopeReads;
    public final ValueMap scopeToValues = new ValueMap();

    public void recordRead(Object value, int token, Object scope, ReadCountMap reads) {
        reads.put(value, token);
    }

    public static class ValueMap extends HashMap<Object, Object> {
        public void set(Object key, Object value) {
            put(key, value);
        }
    }
}
