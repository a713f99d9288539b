/*
 * Serves one grid cell while it has focus. Each change is mirrored into the formula bar under the
 * hasPendingEdit lock, and the formula's range is highlighted. For "=" text, a popup offers
 * registry functions whose names begin with the letters being typed. After the change, the cell's
 * model is rebuilt and the whole sheet is recalculated.
 */
package com.example.myapplication

import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import app.sheet.FormulaFunctionRegistry

class FormulaCellTextWatcher(
    private val cell: EditText,
    private val activity: FormulaPracticeActivity,
    private val coord: String
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Changes made while the cell lacks focus, such as text set from elsewhere, are ignored
        // here and in afterTextChanged.
        if (!cell.hasFocus()) {
            return
        }

        // If formula bar is already updating us, exit instantly to prevent an infinite loop
        if (activity.hasPendingEdit) return
        // The flag is set before setText. The formula bar's watcher checks the same flag, so it
        // does not write the text back into the cell.
        activity.hasPendingEdit = true

        // Mirror the cell text into the formula bar
        val formulaText = s.toString()
        activity.etFormulaBar.setText(formulaText)

        // End the update lock
        activity.hasPendingEdit = false

        activity.highlightFormulaRange(formulaText)

        // Suggest functions matching the name being typed
        val textInput = formulaText.trim()
        val upperText = textInput.uppercase()

        if (upperText.startsWith("=")) {
            // Captures a letter run at the very end, optionally followed by spaces and one "(".
            // For "=SUM(A1)+AV" it captures AV. "=SUM(A1)" does not match, so the popup closes.
            val formulaPartRegex = Regex("([A-Z]+)\\s*\\(?\$")
            val match = formulaPartRegex.find(upperText)
            if (match != null) {
                val typedCharacters = match.groupValues[1]
                // The popup anchors to whichever of the formula bar and the cell has focus, and a
                // pick edits that field.
                val currentInputField = if (activity.etFormulaBar.hasFocus()) activity.etFormulaBar else cell

                val layoutResource = R.layout.layout_formula_hint

                // Registry names are prefix-matched against the typed letters. No hit closes the
                // popup.
                val allFunctions = FormulaFunctionRegistry.functions.values.filter {
                    it.name.startsWith(typedCharacters.uppercase())
                }

                if (allFunctions.isEmpty()) {
                    activity.dismissPopup()
                } else {
                    val inflater = LayoutInflater.from(currentInputField.context)
                    val dropdownView = inflater.inflate(layoutResource, null)
                    val listViewHints = dropdownView.findViewById<ListView>(R.id.lvFormulaSuggestions)

                    val btnClose = dropdownView.findViewById<TextView>(R.id.btnCancelFormulaHint)
                    btnClose?.setOnClickListener {
                        activity.dismissPopup()
                    }

                    val adapter = FormulaHintAdapter(allFunctions, inflater)
                    listViewHints.adapter = adapter

                    listViewHints.setOnItemClickListener { _, _, position, _ ->
                        val selectedFunc = allFunctions[position]
                        // Keeps the text before the typed letters, appends the chosen name and
                        // "()", and puts the cursor between the brackets. For example, "=1+SU"
                        // with SUM picked gives "=1+SUM()".
                        val insertText = textInput.substring(0, match.range.first) + selectedFunc.name + "()"
                        currentInputField.setText(insertText)
                        currentInputField.setSelection(insertText.length - 1)
                        activity.suggestionPopup?.dismiss()
                    }

                    // The popup is created once, non-focusable so keystrokes stay in the field.
                    // Later keystrokes only swap its content.
                    if (activity.suggestionPopup == null) {
                        // 160 dp converted to pixels: at density 2.0 the popup is 320 px wide.
                        val popupWidth = (160 * currentInputField.resources.displayMetrics.density).toInt()
                        activity.suggestionPopup = PopupWindow(dropdownView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            isFocusable = false
                            isOutsideTouchable = false
                            this.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                        }
                    } else {
                        activity.suggestionPopup?.contentView = dropdownView
                    }

                    // Shown only when hidden, so an open popup is not re-anchored on every
                    // keystroke.
                    if (!activity.suggestionPopup!!.isShowing) {
                        activity.suggestionPopup?.showAsDropDown(currentInputField, 0, 10)
                    }
                }
            } else {
                activity.dismissPopup()
            }
        } else {
            activity.dismissPopup()
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (!cell.hasFocus()) return

        // The tag, when present, is the cell's key; coord is the fallback.
        val cellRef = cell.tag?.toString() ?: coord
        val text = s.toString().trim()

        // Only trimmed text starting with "=" is evaluated. Other text is stored as the value with
        // an empty formula.
        if (text.startsWith("=")) {
            val result = activity.evaluateFormula(text, cellRef)
            activity.cellModels[cellRef] = FormulaPracticeActivity.CellModel(result, text)
        } else {
            activity.cellModels[cellRef] = FormulaPracticeActivity.CellModel(text, "")
        }
        activity.recalculateAll()
    }
}
