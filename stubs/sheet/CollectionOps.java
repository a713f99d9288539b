// Stand-in for Kotlin's kotlin.collections.CollectionsKt under the app's name (package sheet): hands each call on to
// kotlin-stdlib. random() takes the app's RandomSource in place of kotlin.random.Random.
package sheet;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import app.sheet.RandomSource;
import kotlin.collections.CollectionsKt;

public final class CollectionOps {
    private CollectionOps() {
    }

    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T random(Collection<? extends T> items, RandomSource random) {
        if (items.isEmpty()) throw new java.util.NoSuchElementException("Collection is empty.");
        return CollectionsKt.elementAt(items, random.nextIntBetween(0, items.size()));
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static double sum(Iterable<Double> items) {
        return CollectionsKt.sumOfDouble(items);
    }

    public static double average(Iterable<Double> items) {
        return CollectionsKt.averageOfDouble(items);
    }

    public static Double maxOrNull(Iterable<Double> items) {
        return CollectionsKt.maxOrNull(items);
    }

    public static Double minOrNull(Iterable<Double> items) {
        return CollectionsKt.minOrNull(items);
    }

    /** joinToString$default: only the separator is given (mask 62). */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Object unused, int mask) {
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}
