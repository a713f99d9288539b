// Stand-in for Kotlin's kotlin.text.StringsKt under the app's name (calls in their `$default` forms): hands each call on to kotlin-stdlib.
package app.sheet;

import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    /** isBlank */
    public static boolean p1(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String substring(CharSequence text, IntRange range) {
        return StringsKt.substring(text, range);
    }

    /** split$default with ignoreCase left at false. */
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    /** lastIndexOf$default with ignoreCase left at false. */
    public static int lastIndexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.lastIndexOf(text, c, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex, false);
    }

    /** indexOf$default */
    public static int indexOf(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** The check of a split's limit (requireNonNegativeLimit): it may not be negative. */
    public static void checkLimit(int limit) {
        StringsKt.requireNonNegativeLimit(limit);
    }
}
