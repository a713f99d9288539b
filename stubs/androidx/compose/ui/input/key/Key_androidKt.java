// Stand-in for Compose's androidx.compose.ui.input.key.Key_androidKt: the Key value of an Android key code.
package androidx.compose.ui.input.key;

public final class Key_androidKt {
    public static long Key(int nativeKeyCode) {
        return nativeKeyCode;
    }
}
