// Stand-in for Compose runtime's SlotTable under the app's name: a table of groups: their data, a count of changes, and whether it is being written.
package app.sheet;

public class ItemList2 {
    public int[] groups = new int[0];
    public int modCount;
    public boolean writing;
}
