// Stand-in for Kotlin's kotlin.text.StringsKt under the app's name (package sheet): hands each call on to kotlin-stdlib.
package sheet;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringOps {
    private StringOps() {
    }

    /** split$default with ignoreCase left at false. */
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        return app.sheet.StringUtils.split(text, delimiters, limit, mask);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    /** regionMatches(thisOffset, other, otherOffset, length, ignoreCase). */
    public static boolean startsWithAt(int thisOffset, int otherOffset, int length, String text, String other, boolean ignoreCase) {
        return StringsKt.regionMatches(text, thisOffset, other, otherOffset, length, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** equals(other, ignoreCase = true). */
    public static boolean equals(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    /** dropLast(1). */
    public static String removeSuffix(String text) {
        return StringsKt.dropLast(text, 1);
    }

    public static String substringAfter(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
