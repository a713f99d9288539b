/*
 * Keeps a spreadsheet's cell map in step with one grid EditText and mirrors its text into the
 * formula bar. Each text change in the focused cell stores either a plain value or an evaluated
 * formula, then re-evaluates every formula cell and pushes changed results into the other cells'
 * views. The activity's ready and loaded flags stop these updates from re-entering themselves when
 * setText fires other watchers.
 */
package app.sheet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.myapplication.QuestionActivity;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CellTextWatcher implements TextWatcher {
    public final QuestionActivity activity;
    public final String cellTag;
    public final EditText source;

    public CellTextWatcher(EditText source, QuestionActivity activity, String cellTag) {
        this.source = source;
        this.activity = activity;
        this.cellTag = cellTag;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Only edits in the focused cell count, so the setText calls made during re-evaluation
        // below, which land on unfocused cells, do not write back into the map.
        if (!this.source.hasFocus()) {
            return;
        }
        String text = StringsKt.trim(String.valueOf(editable)).toString();
        // Text starting with "=" is a formula: the cell keeps the result as its value and the raw
        // text as its formula, for example "=A1+1" is stored with value evaluateFormula("=A1+1",
        // tag) and formula "=A1+1". Any other text is stored as its own value with an empty
        // formula.
        boolean isFormula = StringsKt.startsWith(text, "=", false);
        String cellTag = this.cellTag;
        QuestionActivity questionActivity = this.activity;
        if (isFormula) {
            questionActivity.cells.put(cellTag, new CellValue(questionActivity.evaluateFormula(text, cellTag), text));
        } else {
            questionActivity.cells.put(cellTag, new CellValue(text, ""));
        }
        // If a re-evaluation pass is already running, skip starting another one from inside it.
        if (questionActivity.ready) {
            return;
        }
        // re-evaluate every formula cell and refresh the ones whose value changed
        questionActivity.ready = true;
        try {
            for (Map.Entry entry : questionActivity.cells.entrySet()) {
                String tag = (String) entry.getKey();
                CellValue cellValue = (CellValue) entry.getValue();
                if (StringsKt.startsWith(cellValue.formula, "=", false)) {
                    String evaluated = questionActivity.evaluateFormula(cellValue.formula, tag);
                    if (!Intrinsics.areEqual(cellValue.value, evaluated)) {
                        Intrinsics.checkNotNullParameter(evaluated, "<set-?>");
                        cellValue.value = evaluated;
                        View view = questionActivity.excelGrid;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
                            throw null;
                        }
                        EditText editText = (EditText) view.findViewWithTag(tag);
                        // The cell the user is editing is left alone so its typed formula text is
                        // not replaced by the computed result.
                        if (editText != null && !Intrinsics.areEqual(editText, questionActivity.selectedCell)) {
                            editText.setText(evaluated);
                        }
                    }
                }
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            // The guard is cleared on every exit path so later edits can trigger re-evaluation
            // again.
            questionActivity.ready = false;
            throw th;
        }
        questionActivity.ready = false;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (this.source.hasFocus()) {
            QuestionActivity questionActivity = this.activity;
            // The loaded flag blocks re-entry while the formula bar's text is being set.
            if (questionActivity.loaded) {
                return;
            }
            questionActivity.loaded = true;
            TextView textView = questionActivity.formulaBar;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etFormulaBar");
                throw null;
            }
            textView.setText(String.valueOf(charSequence));
            questionActivity.loaded = false;
            // Reference highlighting runs after the guard is cleared, using the same raw text just
            // shown in the bar.
            questionActivity.highlightReferences(String.valueOf(charSequence));
        }
    }
}
