// Stand-in for Kotlin's collection, range and Result helpers (CollectionsKt, RangesKt, ResultKt) under the app's name: hands each call on to kotlin-stdlib.
// requireOwner is Compose's requireOwner, which the app's code reaches under the same name.
package app.sheet;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List listOfOne(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    // The owner a focus node is attached to; the node must be attached.
    public static NodeOwner requireOwner(FocusNode node) {
        if (node.owner == null) {
            throw new IllegalStateException("This node is not attached to an owner");
        }
        return node.owner;
    }

    public static app.sheet.AttributeCurve.CurveFit createCurve(int type, double[] time, double[][] values) {
        return new app.sheet.AttributeCurve.CurveFit(time, values);
    }
}
