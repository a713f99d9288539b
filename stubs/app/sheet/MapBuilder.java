// Stand-in for Kotlin's kotlin.collections.MapsKt.mapOf under the app's name, taking the app's TextPair for kotlin.Pair.
package app.sheet;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder {
    private MapBuilder() {
    }

    public static Map mapOf(TextPair... pairs) {
        Map map = new LinkedHashMap(pairs.length * 2);
        for (TextPair pair : pairs) map.put(pair.first, pair.second);
        return map;
    }
}
