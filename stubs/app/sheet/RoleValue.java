// Stand-in for Compose UI's Role under the app's name: the role of a semantics node, as an int.
package app.sheet;

public final class RoleValue {
    public final int value;

    public RoleValue(int value) {
        this.value = value;
    }

    public static boolean sameRole(int first, int second) {
        return first == second;
    }
}
