// Stand-in for Kotlin's kotlin.collections.CollectionsKt.collectionSizeOrDefault(…, 10) under the app's name (package sheet).
package sheet;

import kotlin.collections.CollectionsKt;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> items) {
        return CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
