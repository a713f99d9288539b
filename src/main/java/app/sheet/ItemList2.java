package app.sheet;

// A table of groups: their data, a count of changes, and whether it is being written.
public class ItemList2 {
    public int[] groups = new int[0];
    public int modCount;
    public boolean writing;
}
