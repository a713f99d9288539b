package app.sheet;

import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.EditText;

import com.example.myapplication.ExcelPayrollActivity;
import com.example.myapplication.FormulaPracticeActivity;
import com.example.myapplication.QuestionActivity;

/**
 * Focus of a formula-sheet cell. On focus the cell is painted as focused, becomes the active cell, shows its formula
 * (or its value) in itself and in the formula bar, lights its headers and the ranges of its formula, and takes the
 * keyboard's input. On leaving, it is painted normal again and shows its computed value.
 */
public final class CellFocusListener implements View.OnFocusChangeListener {
    public final String coordinate;
    public final FormulaPracticeActivity activity;
    public final EditText cell;
    public final LayerDrawable focusedBackground;
    public final LayerDrawable normalBackground;

    public CellFocusListener(String coordinate, FormulaPracticeActivity activity, EditText cell,
                             LayerDrawable focusedBackground, LayerDrawable normalBackground) {
        this.coordinate = coordinate;
        this.activity = activity;
        this.cell = cell;
        this.focusedBackground = focusedBackground;
        this.normalBackground = normalBackground;
    }

    // The formula challenge's cells (QuestionActivity) and the payroll sheet's input cells (ExcelPayrollActivity).
    public QuestionActivity questionActivity;
    public ExcelPayrollActivity payrollActivity;

    public CellFocusListener(EditText cell, QuestionActivity questionActivity, String coordinate) {
        this(coordinate, null, cell, null, null);
        this.questionActivity = questionActivity;
    }

    public CellFocusListener(ExcelPayrollActivity payrollActivity, String coordinate) {
        this(coordinate, null, null, null, null);
        this.payrollActivity = payrollActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (questionActivity != null) {
            onChallengeCellFocus(hasFocus);
            return;
        }
        if (payrollActivity != null) {
            // The name box shows the focused cell, e.g. "B5".
            if (hasFocus) payrollActivity.activeCellView.setText(coordinate);
            return;
        }
        FormulaPracticeActivity activity = this.activity;
        EditText cell = this.cell;
        // The tag follows the cell when rows or columns are inserted or deleted.
        Object tag = cell.getTag();
        String ref = tag != null ? tag.toString() : coordinate;
        FormulaPracticeActivity.CellModel model = activity.cellModels.get(ref);
        if (hasFocus) {
            cell.setBackground(focusedBackground);
            cell.setPadding(0, 0, 0, 0);
            activity.activeCellInput = cell;
            String text = "";
            if (model != null) {
                text = model.getFormula().isEmpty() ? model.getDisplayValue() : model.getFormula();
            }
            activity.hasPendingEdit = true;
            activity.etFormulaBar.setText(text);
            if (!text.contentEquals(cell.getText())) {
                cell.setText(text);
                cell.setSelection(text.length());
            }
            activity.hasPendingEdit = false;
            activity.highlightFormulaRange(text);
            activity.amharicController.setEditText(cell);
        } else {
            cell.setBackground(normalBackground);
            cell.setPadding(0, 0, 0, 0);
            if (model != null) {
                cell.setText(model.getDisplayValue());
            }
            activity.dismissPopup();
        }
    }

    // A challenge cell taking focus becomes the selected cell and shows its formula (or value) in the bar with its
    // references lit; leaving it clears the highlights.
    private void onChallengeCellFocus(boolean hasFocus) {
        QuestionActivity activity = questionActivity;
        if (!hasFocus) {
            activity.clearHighlights();
            return;
        }
        activity.selectedCell = cell;
        CellValue value = activity.cells.get(coordinate);
        String text = value != null && value.formula != null && !value.formula.isEmpty() ? value.formula : cell.getText().toString();
        activity.loaded = true;
        activity.formulaBar.setText(text);
        activity.loaded = false;
        activity.highlightReferences(text);
    }
}
