// Stand-in for Compose runtime's SlotTable group under the app's name: one group of an ItemList2 (constructor only).
package app.sheet;

public class ListElement {
    public ListElement(int index, int version, ItemList2 list) {
    }
}
