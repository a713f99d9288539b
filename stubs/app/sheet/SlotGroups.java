// Stand-in for Compose runtime's SlotTable group reads under the app's name: reads the groups array of an ItemList2.
package app.sheet;

public final class SlotGroups {
    private SlotGroups() {
    }

    // The size of the group that starts at index.
    public static int groupSize(int[] groups, int index) {
        return groups[index];
    }
}
