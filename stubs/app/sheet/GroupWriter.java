// Stand-in for Compose runtime's SlotWriter under the app's name: writer of the slot table that a change-list operation edits.
package app.sheet;

public class GroupWriter {
    public boolean committed;

    public void commit() {
        committed = true;
    }

    // Where the writer stands in the table: inserts pending, the current group and slot ranges, the gap and the nodes
    // counted; groupCapacity is the room for groups.
    public int insertCount;
    public int currentGroup;
    public int currentGroupEnd;
    public int gapLength;
    public int currentSlot;
    public int currentSlotEnd;
    public int nodeCount;
    public int groupCapacity;

    // Called before the position is reset; this writer keeps nothing else that a reset must clear.
    public void prepareReset() {
    }

    public int capacity() {
        return groupCapacity;
    }
}
