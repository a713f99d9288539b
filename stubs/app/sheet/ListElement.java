package app.sheet;

// Stand-in for Compose runtime's SlotTable group under the app's name: one group of an ItemList2, seen at the change count it was read with.
public class ListElement {
    public final int index;
    public final int version;
    public final ItemList2 list;

    public ListElement(int index, int version, ItemList2 list) {
        this.index = index;
        this.version = version;
        this.list = list;
    }
}
