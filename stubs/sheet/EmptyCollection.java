// Stand-in for Kotlin's kotlin.collections.EmptyList under the app's name (package sheet).
package sheet;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyCollection {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyCollection() {
    }
}
