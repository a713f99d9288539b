// Stand-in for Kotlin's EmptyList under the app's name: points at kotlin-stdlib's.
package app.sheet;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyItems {
    public static final List INSTANCE = CollectionsKt.emptyList();
}
