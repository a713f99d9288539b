// Stand-in for Kotlin's kotlin.comparisons.NaturalOrderComparator under the app's name (package sheet).
package sheet;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortOrders {
    public static final Comparator NATURAL = ComparisonsKt.naturalOrder();

    private SortOrders() {
    }
}
