package app.sheet;

// Reads the groups array of an ItemList2.
public final class SlotGroups {
    private SlotGroups() {
    }

    // The size of the group that starts at index.
    public static int groupSize(int[] groups, int index) {
        return groups[index];
    }
}
