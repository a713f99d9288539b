// Stand-in for Kotlin's kotlin.text.CharsKt under the app's name (with Gson's type helpers and an AnimatorSet helper that
// the app's code reaches under the same name): hands each call on to kotlin-stdlib, Gson or the platform.
package app.sheet;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.google.gson.internal.GsonTypes;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import kotlin.text.CharsKt;

public final class CharUtilsKt {
    private CharUtilsKt() {
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static Type canonicalize(Type type) {
        return GsonTypes.canonicalize(type);
    }

    // A type argument may not be a primitive type.
    public static void checkTypeArgument(Type type) {
        if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
            throw new IllegalArgumentException("Type argument " + type + " is primitive");
        }
    }

    public static boolean typesEqual(Type first, Type second) {
        return GsonTypes.equals(first, second);
    }

    public static String typeToString(Type type) {
        return GsonTypes.typeToString(type);
    }

    public static void playTogether(AnimatorSet set, List animators) {
        set.playTogether((Collection<Animator>) animators);
    }

    public static void applyAttribute(app.sheet.AttributeValue value, android.view.View view, float[] values) {
    }
}
