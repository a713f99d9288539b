package app.sheet;

// An item that may carry an explicit order.
public class SortableItem {
    public Integer order;
}
