package app.sheet;

/** One cell of the formula challenge grid: the value it shows and the formula ("" for a plain value) behind it. */
public final class CellValue {
    public String value;
    public String formula;

    public CellValue(String value, String formula) {
        this.value = value;
        this.formula = formula;
    }
}
