// Stand-in for a Material sortable row under the app's name: a row ordered by its position.
package app.sheet;

public class SortableRow {
    public int position;
}
