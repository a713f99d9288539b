// Stand-in for merged Compose and Kotlin helpers under the app's name: helpers for modifier locals: the consumer a node reads must be there.
package app.sheet;

import androidx.compose.ui.input.key.Key_androidKt;
import androidx.compose.ui.modifier.ModifierLocalConsumer;

public final class ModifierLocalUtils {
    private ModifierLocalUtils() {
    }

    public static void requireConsumer(ModifierLocalConsumer consumer) {
        if (consumer == null) {
            throw new NullPointerException();
        }
    }

    public static String appendClosing(StringBuilder builder, String value, char closing) {
        return builder.append(value).append(closing).toString();
    }

    /** (first - second) * fraction + offset: with (end, start, fraction, start) a linear interpolation. */
    public static float blend(float first, float second, float fraction, float offset) {
        return (first - second) * fraction + offset;
    }

    public static float lerp(float first, float second, float fraction, float offset) {
        return blend(first, second, fraction, offset);
    }

    public static long[] createKeys(int first, int second, int third, int fourth, int fifth) {
        return new long[] {Key_androidKt.Key(first), Key_androidKt.Key(second), Key_androidKt.Key(third), Key_androidKt.Key(fourth), Key_androidKt.Key(fifth)};
    }
}
