// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under the app's name (with its shrunk method names): hands each call on to kotlin-stdlib.
package app.sheet;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void l(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void k(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void i(Object value) {
        checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean d(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void f0(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static Map mapOf(TextPair pair) {
        return MapsKt.mapOf(new kotlin.Pair(pair.first, pair.second));
    }
}
