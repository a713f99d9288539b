// Stand-in for Kotlin's kotlin.text.StringsKt.drop under the app's name (package sheet).
package sheet;

import kotlin.text.StringsKt;

public final class Substrings {
    private Substrings() {
    }

    public static String drop(int n, String text) {
        return StringsKt.drop(text, n);
    }
}
