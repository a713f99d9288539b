// Stand-in for helpers of two libraries that the app's code reaches under one name: Gson's argument checks (its
// $Gson$Preconditions.checkArgument, and the check that a type argument is not primitive), and ConstraintLayout's
// setting of an interpolated custom attribute on a view (which the code drops: nothing sets one here).
package app.sheet;

import java.lang.reflect.Type;

public final class CharUtilsKt {
    private CharUtilsKt() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    // A type argument may not be a primitive type.
    public static void checkTypeArgument(Type type) {
        if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
            throw new IllegalArgumentException("Type argument " + type + " is primitive");
        }
    }

    public static void applyAttribute(app.sheet.AttributeValue value, android.view.View view, float[] values) {
    }
}
