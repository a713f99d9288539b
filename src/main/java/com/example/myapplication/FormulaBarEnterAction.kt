/*
 * Stores the formula bar's text as the active cell's formula and in its EditText, then commits the
 * edit, hides the keyboard and clears focus. A target that is not a tagged EditText gets no copy,
 * but the commit still runs.
 */
package com.example.myapplication

import android.view.View
import android.widget.EditText

// Writes the formula bar text into the active cell and closes the keyboard
internal class FormulaBarEnterAction(
    private val activity: FormulaPracticeActivity
) : () -> Unit {

    override fun invoke() {
        val newText = activity.etFormulaBar.text?.toString() ?: ""
        val target = activity.activeCellInput

        if (target is EditText) {
            val tag = target.tag as? String
            if (tag != null) {
                // getOrPut keeps an existing model and replaces only its formula. A cell key not
                // yet in cellModels gets a fresh CellModel first.
                val model = activity.cellModels.getOrPut(tag) {
                    FormulaPracticeActivity.CellModel()
                }
                model.formula = newText
                target.setText(newText)
            }
        }

        activity.commitCellEdit()
        activity.keyboardRoot.visibility = View.GONE
        activity.etFormulaBar.clearFocus()
        activity.activeCellInput?.clearFocus()
    }
}
