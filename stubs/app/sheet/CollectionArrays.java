// Stand-in for Kotlin's CollectionToArray under the app's name: points at kotlin-stdlib's.
package app.sheet;

import java.util.Collection;

import kotlin.jvm.internal.CollectionToArray;

public final class CollectionArrays {
    public static Object[] toArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] toArrayInto(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }
}
