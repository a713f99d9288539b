// Stand-in for Kotlin's kotlin.text.StringsKt number parsing (toDoubleOrNull, toIntOrNull) under the app's name.
package app.sheet;

import kotlin.text.StringsKt;

public final class StringParsing {
    private StringParsing() {
    }

    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
