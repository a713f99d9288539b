package app.sheet;

// Cast to a type that the build removed: the value is only checked, not used.
public final class Casts {
    public static Object castToRemovedType(Object value) {
        return value;
    }
}
