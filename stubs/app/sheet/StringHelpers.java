// Stand-in for Kotlin's kotlin.text.StringsKt under another of the app's names: hands each call on to kotlin-stdlib.
package app.sheet;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringHelpers {
    private StringHelpers() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    /** split$default with ignoreCase left at false. */
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringUtils.split(text, delimiters, limit, mask);
    }
}
