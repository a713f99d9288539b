package com.example.myapplication

import android.graphics.Color
import android.util.Log
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import app.sheet.BaseActivity
import app.sheet.KeyboardController
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.regex.Pattern

class FormulaPracticeActivity : BaseActivity() {

    var isFormulaMode = false
    val selectedCells = LinkedHashSet<String>()
    lateinit var excelGrid: TableLayout
    var formulaBar: EditText? = null
    var keyboardController: KeyboardController? = null
    var containerLayout: LinearLayout? = null
    var lastToastTime: Long = 0L
    var toast: Toast? = null

    val cellModels = LinkedHashMap<String, CellModel>()
    val defaultRowCount: Int
    var columnCount2: Int = 5000
    var suggestionPopup: PopupWindow? = null

    // Hex color used to highlight the row label and column header of the focused cell
    val accentColor: String = "#10b981"

    // Returns the 1-based row number of the first cell in a single-column range
    // whose value matches the lookup value (case-insensitive), or -1.
    fun evaluateMatch(lookupVal: String, rangeStr: String): Int {
        val cleanLookup = try {
            lookupVal.trim().replace("\"", "").replace("'", "")
        } catch (e: Exception) {
            return -1
        }
        val isValueError = cleanLookup == "#VALUE!"
        try {
            var targetVal = cleanLookup
            if (isValueError) {
                Log.e("FormulaDebug",
                    "CRITICAL: Parent parser sent #VALUE! down to MATCH. Check your formula argument parsing.")
            } else if (Pattern.compile("^[A-Za-z]+[0-9]+$").matcher(targetVal).matches()) {
                // The lookup value is a cell reference: use that cell's value instead
                cellModels[targetVal.uppercase(Locale.ROOT)]?.displayValue?.trim()?.let { targetVal = it }
            }
            targetVal = targetVal.replace("\"", "").replace("'", "")

            val parts = rangeStr.replace("$", "").split(":")
            if (parts.size < 2) return -1

            val startCol = parts[0].filter { it.isLetter() }.uppercase(Locale.ROOT)
            val endCol = parts[1].filter { it.isLetter() }.uppercase(Locale.ROOT)
            if (startCol == endCol && startCol.isNotEmpty()) {
                val startDigits = parts[0].filter { it.isDigit() }
                val endDigits = parts[1].filter { it.isDigit() }
                val startRow = if (startDigits.isEmpty()) 1 else startDigits.toInt()
                val endRow = if (endDigits.isEmpty()) 5000 else endDigits.toInt()

                for (row in startRow..endRow) {
                    val cellVal = cellModels[startCol + row]?.displayValue ?: ""
                    if (cellVal.trim().replace("\"", "").replace("'", "").equals(targetVal, ignoreCase = true)) {
                        return row
                    }
                }
            }
            return -1
        } catch (e: Exception) {
            return -1
        }
    }

    fun evaluateSumIf(rangeStr: String, criterion: String, sumRangeStr: String): String {
        val range = expandCellRangeSafe(rangeStr)
        val sumRange = expandCellRangeSafe(sumRangeStr)
        var total = 0.0

        range.forEachIndexed { index, addr ->
            val cellVal = cellModels[addr]?.displayValue ?: ""
            if (checkCriterion(cellVal, criterion)) {
                // Without a matching sum cell, the tested cell itself is summed
                val sumAddr = sumRange.getOrNull(index) ?: addr
                total += cellModels[sumAddr]?.displayValue?.toDoubleOrNull() ?: 0.0
            }
        }
        return formatNumber(total)
    }

    fun evaluateSumIfs(expressions: ArrayList<String>): String {
        try {
            val n = expressions.size
            if (n < 3 || n % 2 == 0) return "#VALUE!"

            val sumRangeInput = expressions[0].replace("$", "").trim()
            val sumRange = expandCellRange(sumRangeInput)
            if (sumRange.isEmpty()) return "#VALUE!"

            val size = sumRange.size
            val criteriaRanges = mutableListOf<List<String>>()
            val criteria = mutableListOf<String>()

            for (i in 1 until expressions.size step 2) {
                val rangeAddrInput = expressions[i].replace("$", "").trim()

                var critExprSource = expressions[i + 1].trim()
                critExprSource = if (critExprSource.startsWith("\"") && critExprSource.endsWith("\"")) {
                    critExprSource.substring(1, critExprSource.length - 1)
                } else {
                    evaluateFormula("=$critExprSource", "SUMIFS_INTERNAL")
                }

                val currentCriteriaRange = expandCellRange(rangeAddrInput)
                if (currentCriteriaRange.isEmpty() || currentCriteriaRange.size != size) {
                    return "#VALUE!"
                }

                criteriaRanges.add(currentCriteriaRange)
                criteria.add(critExprSource)
            }

            var total = 0.0

            for (i in 0 until size) {
                var rowMatches = true

                for (j in criteriaRanges.indices) {
                    val ref = criteriaRanges[j][i]
                    val cleanVal = evaluateFormula("=$ref", ref)

                    if (!matchesCriterion(cleanVal, criteria[j])) {
                        rowMatches = false
                        break
                    }
                }

                if (rowMatches) {
                    val addr = sumRange[i]
                    val valStr = evaluateFormula("=$addr", addr)
                    total += valStr.toDoubleOrNull() ?: 0.0
                }
            }

            return if (total % 1.0 == 0.0) total.toInt().toString() else total.toString()

        } catch (e: Exception) {
            return "#VALUE!"
        }
    }

    fun evaluateVLookup(colIndex: Int, lookupVal: String, rangeStr: String): String {
        val cleanRange = rangeStr.replace("$", "")
        val splitCol = cleanRange.split(":")

        try {
            var targetVal = lookupVal
            targetVal = cellModels[lookupVal]?.displayValue ?: targetVal

            val firstColLetter = splitCol[0].filter { it.isLetter() }[0]
            val startRow = splitCol[0].filter { it.isDigit() }.toInt()
            val lastColLetter = splitCol[1].filter { it.isLetter() }[0]
            val endRow = splitCol[1].filter { it.isDigit() }.toInt()

            val returnColLetter = (firstColLetter.toInt() + (colIndex - 1)).toChar()

            for (row in startRow..endRow) {
                val cell = firstColLetter + "" + row
                val cellVal = cellModels[cell]?.displayValue ?: ""
                if (cellVal.equals(targetVal, ignoreCase = true)) {
                    return cellModels[returnColLetter + "" + row]?.displayValue ?: ""
                }
            }
            return "#N/A"
        } catch (e: Exception) {
            return "#REF!"
        }
    }

    fun evaluateLookup(lookupVal: String, lookupRange: String, valueRange: String): String {
        try {
            var targetVal = lookupVal.trim()
            targetVal = cellModels[targetVal.uppercase(Locale.ROOT)]?.displayValue ?: targetVal
            targetVal = targetVal.trim().replace("\"", "").replace("'", "")

            val cleanLookupRange = lookupRange.replace("$", "")
            val lookupParts = cleanLookupRange.split(":")
            if (lookupParts.size < 2) return "#VALUE!"

            val lCol = lookupParts[0].filter { it.isLetter() }.uppercase()
            val lStart = lookupParts[0].filter { it.isDigit() }.toIntOrNull() ?: 1
            val lEnd = lookupParts[1].filter { it.isDigit() }.toIntOrNull() ?: 5000

            val cleanValRange = valueRange.replace("$", "")
            val valParts = cleanValRange.split(":")
            if (valParts.size < 2) return "#VALUE!"

            val vCol = valParts[0].filter { it.isLetter() }.uppercase()
            val vStart = valParts[0].filter { it.isDigit() }.toIntOrNull() ?: 1
            val totalRows = lEnd - lStart

            var foundIndex = -1
            for (i in 0..totalRows) {
                val currentLRow = lStart + i
                val cellAddr = lCol + currentLRow
                val cellVal = (cellModels[cellAddr]?.displayValue ?: "").trim()

                if (cellVal.replace("\"", "").replace("'", "").equals(targetVal, ignoreCase = true)) {
                    foundIndex = i
                    break
                }
            }

            if (foundIndex == -1) return "#N/A"
            val targetVRow = vStart + foundIndex
            return cellModels[vCol + targetVRow]?.displayValue ?: ""

        } catch (e: Exception) {
            return "#VALUE!"
        }
    }

    fun highlightCell(cell: EditText) {
        val parentRow = cell.parent as? TableRow ?: return
        val colIndex = parentRow.indexOfChild(cell)

        val labelCol = parentRow.getChildAt(0)
        labelCol?.let {
            it.setBackgroundColor(Color.parseColor(accentColor))
            if (it is TextView) it.setTextColor(Color.WHITE)
        }

        if (colIndex != -1) {
            val headerRow = (excelGrid.getChildAt(0) as? TableRow)
            val headerCell = headerRow?.getChildAt(colIndex)
            headerCell?.let {
                it.setBackgroundColor(Color.parseColor(accentColor))
                if (it is TextView) it.setTextColor(Color.WHITE)
            }
        }
    }
}
