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

    public CellTextWatcher(EditText editText, QuestionActivity questionActivity, String str) {
        this.source = editText;
        this.activity = questionActivity;
        this.cellTag = str;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (!this.source.hasFocus()) {
            return;
        }
        String obj = StringsKt.trim(String.valueOf(editable)).toString();
        boolean z1 = StringsKt.startsWith(obj, "=", false);
        String str = this.cellTag;
        QuestionActivity questionActivity = this.activity;
        if (z1) {
            questionActivity.cells.put(str, new CellValue(questionActivity.evaluateFormula(obj, str), obj));
        } else {
            questionActivity.cells.put(str, new CellValue(obj, ""));
        }
        if (questionActivity.ready) {
            return;
        }
        // re-evaluate every formula cell and refresh the ones whose value changed
        questionActivity.ready = true;
        try {
            for (Map.Entry entry : questionActivity.cells.entrySet()) {
                String str2 = (String) entry.getKey();
                CellValue cellValue = (CellValue) entry.getValue();
                if (StringsKt.startsWith(cellValue.formula, "=", false)) {
                    String evaluated = questionActivity.evaluateFormula(cellValue.formula, str2);
                    if (!Intrinsics.areEqual(cellValue.value, evaluated)) {
                        Intrinsics.checkNotNullParameter(evaluated, "<set-?>");
                        cellValue.value = evaluated;
                        View view = questionActivity.excelGrid;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
                            throw null;
                        }
                        EditText editText = (EditText) view.findViewWithTag(str2);
                        if (editText != null && !Intrinsics.areEqual(editText, questionActivity.selectedCell)) {
                            editText.setText(evaluated);
                        }
                    }
                }
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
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
            questionActivity.highlightReferences(String.valueOf(charSequence));
        }
    }
}
