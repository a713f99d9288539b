package app.sheet;

import java.util.Collection;

import kotlin.jvm.internal.CollectionToArray;

// The app's name for Kotlin's collection-to-array helpers: points at kotlin-stdlib's.
public final class CollectionArrays {
    public static Object[] toArray(Collection collection) {
        return CollectionToArray.toArray(collection);
    }

    public static Object[] toArrayInto(Collection collection, Object[] array) {
        return CollectionToArray.toArray(collection, array);
    }
}
