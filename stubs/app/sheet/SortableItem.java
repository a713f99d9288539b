// Stand-in for a Compose/Material sortable item under the app's name: an item that may carry an explicit order.
package app.sheet;

public class SortableItem {
    public Integer order;

    public SortableItem(Object node, boolean mergingEnabled, LayoutTreeNode layoutNode, SemanticsConfig config) {
    }
}
