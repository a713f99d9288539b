package sheet;

/** How the formula challenge checks the formula typed into a cell (QuestionActivity.checkAnswer). */
public enum CellRule {
    PRODUCT,
    SUM,
    EXACT,
    PERCENT
}
