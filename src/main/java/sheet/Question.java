package sheet;

import java.util.List;
import java.util.Map;

/** One formula challenge: title, goal, column titles, data rows, the cell that completes the level, and each answer cell's rule. */
public final class Question {
    public final String title;
    public final String hint;
    public final String[] headers;
    public final List<RowSpec> rows;
    public final String targetCell;
    public final Map<String, CellRule> rules;

    public Question(String title, String hint, String[] headers, List<RowSpec> rows, String targetCell, Map<String, CellRule> rules) {
        this.title = title;
        this.hint = hint;
        this.headers = headers;
        this.rows = rows;
        this.targetCell = targetCell;
        this.rules = rules;
    }
}
