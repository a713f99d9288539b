package app.sheet;

// A row ordered by its position.
public class SortableRow {
    public int position;
}
