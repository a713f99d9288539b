// Stand-in for Kotlin's checkRadix under the app's name: points at kotlin-stdlib's (a radix must be between 2 and 36).
package app.sheet;

import kotlin.text.CharsKt;

public final class RadixUtils {
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
