package app.sheet;

// Stand-in for a Material sortable row under the app's name: a row ordered by its position.
public class SortableRow {
    public int position;
}
