// Stand-in for an R8-removed cast in Media3 under the app's name: cast to a type that the build removed: the value is only checked, not used.
package app.sheet;

public final class Casts {
    public static Object castToRemovedType(Object value) {
        return value;
    }
}
