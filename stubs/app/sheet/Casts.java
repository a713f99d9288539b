// Stand-in for a cast in Media3 under the app's name: a cast to a type that the code does not have; the value is only checked, not used.
package app.sheet;

public final class Casts {
    public static Object castToRemovedType(Object value) {
        return value;
    }
}
