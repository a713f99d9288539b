package app.sheet;

// Stand-in for a Compose/Material sortable item under the app's name: an item that may carry an explicit order.
public class SortableItem {
    public Integer order;
    public Object node;
    public boolean mergingEnabled;
    public LayoutTreeNode layoutNode;
    public SemanticsConfig config;

    public SortableItem() {
    }

    public SortableItem(Object node, boolean mergingEnabled, LayoutTreeNode layoutNode, SemanticsConfig config) {
        this.node = node;
        this.mergingEnabled = mergingEnabled;
        this.layoutNode = layoutNode;
        this.config = config;
    }
}
