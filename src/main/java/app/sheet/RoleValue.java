package app.sheet;

// The role of a semantics node, as an int.
public final class RoleValue {
    public final int value;

    public RoleValue(int value) {
        this.value = value;
    }

    public static boolean sameRole(int first, int second) {
        return first == second;
    }
}
