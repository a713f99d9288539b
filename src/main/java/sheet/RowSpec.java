package sheet;

/** A data row of a formula challenge: the name in column A and the cells from column B on ("?" = to be answered). */
public final class RowSpec {
    public final String name;
    public final String[] cells;

    public RowSpec(String name, String[] cells) {
        this.name = name;
        this.cells = cells;
    }
}
