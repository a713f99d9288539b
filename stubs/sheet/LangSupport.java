// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics (and MapsKt.mapOf(pair)) under the app's name (package sheet).
package sheet;

import java.util.Map;

import app.sheet.TextPair;
import kotlin.jvm.internal.Intrinsics;

public final class LangSupport {
    private LangSupport() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean areEqualDoubles(Double first, Double second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** mapOf(pair), with the app's TextPair for kotlin.Pair. */
    public static Map mapOfPair(TextPair pair) {
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(pair.first, pair.second));
    }
}
