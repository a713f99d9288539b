package com.example.myapplication

import app.sheet.g9
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.Toast
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

class FormulaPracticeActivity : g9() {
    val columnCount2 = 0
    val cellModels = LinkedHashMap<String, CellModel>()
    var activeCellInput: EditText? = null

    var currentFile: String? = null

    // Set while a saved grid is being written into the cells
    var hasPendingEdit = false

    lateinit var excelGrid: TableLayout
    lateinit var etFormulaBar: EditText
    lateinit var keyboardRoot: LinearLayout
    lateinit var formulaShortcutContainer: LinearLayout
    lateinit var submitButton: Button

    @Keep
    private fun loadSavedGrid(filename: String) {
        val key = "file_$filename"
        val jsonString = getSharedPreferences("SpreadsheetFiles", MODE_PRIVATE).getString(key, null) ?: return
        val type = object : TypeToken<Map<String, CellModel>>() {}.type
        val loadedModels: Map<String, CellModel> = Gson().fromJson(jsonString, type)

        var maxCol = 5
        var maxRow = 30
        for (ref in loadedModels.keys) {
            val colChar = ref.filter { it.isLetter() }
            val rowDigits = ref.filter { it.isDigit() }
            if (colChar.isNotEmpty() && rowDigits.isNotEmpty()) {
                val colIndex = Character.toUpperCase(colChar[0]) - 'A'
                val rowNum = rowDigits.toInt()

                if (colIndex > maxCol) maxCol = colIndex
                if (rowNum > maxRow) maxRow = rowNum
            }
        }

        rebuildGrid(maxCol + 1, maxRow)
        hasPendingEdit = true

        // Drop the reference to the previously active cell
        activeCellInput = null
        etFormulaBar.setText("")

        cellModels.clear()
        cellModels.putAll(loadedModels)

        for (entry in cellModels) {
            val cellRef = entry.key
            val cellModel = entry.value
            val view = excelGrid.findViewWithTag<EditText>(cellRef)
            view?.setText(cellModel.displayValue)
        }

        currentFile = filename
        updateTitle()
        hasPendingEdit = false
        Toast.makeText(this, "Opened: $filename", Toast.LENGTH_SHORT).show()
    }

    fun toggleAbsoluteReference() {
        val fullText = etFormulaBar.text ?: return
        if (fullText.isEmpty()) {
            fullText.append("$")
            activeCellInput?.setText("$")
            return
        }

        val cursorPosition = if (etFormulaBar.selectionStart > 0) etFormulaBar.selectionStart else fullText.length
        val startOffset = (cursorPosition - 15).coerceAtLeast(0)
        val chunk = fullText.subSequence(startOffset, cursorPosition).toString()
        val cellRegex = Regex("([a-zA-Z]+)(\\d+)(:([a-zA-Z]+)(\\d+))?")
        val matches = cellRegex.findAll(chunk)

        val match = matches.lastOrNull()

        val newCursor: Int

        if (match != null) {
            var newRange = match.value
            val matchStart = startOffset + match.range.first
            val matchEnd = startOffset + match.range.last + 1

            if (newRange.contains("$")) {
                newRange = newRange.replace("$", "")
            } else {
                val parsed = cellRegex.find(newRange)
                if (parsed != null) {
                    val groups = parsed.groupValues
                    val col = groups[1].uppercase(Locale.ROOT)
                    val row = groups[2]
                    val hasEnd = groups[3].isNotEmpty() && groups[3].contains(":")

                    newRange = if (hasEnd) {
                        val endCol = groups[4].uppercase(Locale.ROOT)
                        val endRow = groups[5]
                        "$$col$$row:$$endCol$$endRow"
                    } else {
                        "$$col$$row"
                    }
                }
            }

            fullText.replace(matchStart, matchEnd, newRange)
            newCursor = (matchStart + newRange.length).coerceIn(0, fullText.length)
        } else {
            val insertPos = cursorPosition.coerceIn(0, fullText.length)
            fullText.insert(insertPos, "$")
            newCursor = (insertPos + 1).coerceIn(0, fullText.length)
        }

        etFormulaBar.setSelection(newCursor)
        activeCellInput?.setText(fullText.toString())
    }

    // --- PRIMARY FORMULA ROUTER ---
    fun evaluateFunction(
        args: String,
        funcName: String,
        sheetName: String
    ): String {
        return try {
            val cleanArgs = args.replace("$", "")

            if (funcName == "COUNTIF") {
                val splitVals = args.split(",")
                if (splitVals.size < 2) return "#VALUE!"

                val rangeStr = splitVals[0].trim()
                var criteria = splitVals[1].trim()
                if (criteria.startsWith("\"") && criteria.endsWith("\"")) {
                    criteria = criteria.substring(1, criteria.length - 1)
                } else {
                    criteria = evaluateFormula("=$criteria", sheetName)
                }

                val cellRefs = expandCellRangeSafe(rangeStr)

                var count = 0
                for (ref in cellRefs) {
                    val cellModel = cellModels[ref]
                    val cellValue = cellModel?.displayValue ?: ""
                    if (checkCriterion(cellValue, criteria)) {
                        count++
                    }
                }
                return count.toString()
            }

            if (funcName == "SUMIF") {
                val splitVals = args.split(",")
                if (splitVals.size < 2) return "#VALUE!"

                val rangeStr = splitVals[0].trim() // The range to check
                var criteria = splitVals[1].trim() // The match point

                // Sum range argument (optional)
                val sumRangeStr = if (splitVals.size == 3) splitVals[2].trim() else rangeStr

                // Resolve criteria if it's a formula or string
                if (criteria.startsWith("\"") && criteria.endsWith("\"")) {
                    criteria = criteria.substring(1, criteria.length - 1)
                } else {
                    criteria = evaluateFormula("=$criteria", sheetName)
                }

                return evaluateSumIf(rangeStr, criteria, sumRangeStr)
            }
            if (funcName == "RANK") {
                val splitVals = cleanArgs.split(",")
                if (splitVals.size < 2) return "#VALUE!"

                val numCell = splitVals[0].trim()
                val rangeStr = splitVals[1].trim()

                // Get the value of the cell we are ranking
                val cellModel = cellModels[numCell]
                val valToFind = cellModel?.displayValue?.toDoubleOrNull() ?: return "#VALUE!"

                // Get all numbers in the range
                val values = getRangeValues(rangeStr)
                if (values.isEmpty()) return "#NUM!"

                // Sort descending (highest number is rank 1)
                val sortedValues = values.sortedDescending()
                val rank = sortedValues.indexOf(valToFind) + 1

                return if (rank > 0) rank.toString() else "N/A"
            }
            val values = getRangeValues(cleanArgs)

            val textValues = mutableListOf<String>()
            if (funcName == "CONCAT" || funcName == "COUNTA") {
                val splitArgs = args.split(",")
                for (rawArg in splitArgs) {
                    val arg = rawArg.trim().replace("$", "")

                    if (arg.contains(":")) {
                        // Handle Ranges (A1:A5)
                        val rangePair = arg.split(":")
                        val startColChar = rangePair[0].filter { it.isLetter() }.firstOrNull() ?: continue
                        val startRow = rangePair[0].filter { it.isDigit() }.toIntOrNull() ?: continue
                        val endColChar = rangePair[1].filter { it.isLetter() }.firstOrNull() ?: continue
                        val endRow = rangePair[1].filter { it.isDigit() }.toIntOrNull() ?: continue

                        for (char in startColChar..endColChar) {
                            for (row in startRow..endRow) {
                                val ref = "$char$row"
                                val cellModel = cellModels[ref]

                                val cellVal = if (cellModel == null) "" else (if (cellModel.displayValue != null) cellModel.displayValue else "")
                                textValues.add(cellVal)
                            }
                        }
                    } else if (arg.uppercase(Locale.US).matches(Regex("[A-Z]+\\d+"))) {
                        // Handle Single Cell (A1)
                        val cellRef = arg.uppercase(Locale.US)
                        val cellModel = cellModels[cellRef]

                        val cellVal = if (cellModel == null) "" else (if (cellModel.displayValue != null) cellModel.displayValue else "")
                        textValues.add(cellVal)
                    } else {
                        // Handle literals, dropping all quote characters
                        textValues.add(arg.replace("\"", "").replace("'", ""))
                    }
                }
            }

            when (funcName) {
                "SUM" -> formatNumber(values.sum())
                "AVERAGE" -> if (values.isEmpty()) "#DIV/0!" else formatNumber(values.average())
                "MAX" -> formatNumber(values.maxOrNull() ?: 0.0)
                "MIN" -> formatNumber(values.minOrNull() ?: 0.0)
                "PRODUCT" -> {
                    if (values.isEmpty()) "0"
                    else {
                        var result = 1.0
                        for (value in values) {
                            result *= value
                        }
                        formatNumber(result)
                    }
                }
                "COUNT" -> values.size.toString()
                "CONCAT" -> {
                    val combinedText = textValues.joinToString(" ")
                    combinedText.trim()
                }
                "COUNTA" -> textValues.count { it.isNotEmpty() }.toString()
                else -> "0"
            }

        } catch (e: Exception) {
            "#REF!"
        }
    }

    companion object {
        // Converts a zero-based column index to its letter name (0 -> A, 26 -> AA)
        @JvmStatic
        fun columnName(index: Int): String {
            val builder = StringBuilder()
            var i = index
            while (i >= 0) {
                builder.insert(0, 'A' + i % 26)
                i = i / 26 - 1
            }
            return builder.toString()
        }

        // Adds months to a dd/MM/yyyy date in the 13-month Ethiopian calendar
        @JvmStatic
        fun shiftEthiopianDate(date: String, months: Int, useAmharicSuffix: Boolean): String {
            val cleaned = date.replace("E.C.", "").replace("\u12d3.\u121d.", "").trim()
            val parts = cleaned.split("/")
            if (parts.size < 3) return "#VALUE!"

            var day = parts[0].toIntOrNull() ?: return "#VALUE!"
            val startMonth = parts[1].toIntOrNull() ?: return "#VALUE!"
            var year = parts[2].toIntOrNull() ?: return "#VALUE!"

            var month = startMonth + months
            if (months > 0) {
                while (month > 13) {
                    month -= 13
                    year++
                }
            } else {
                while (month < 1) {
                    month += 13
                    year--
                }
            }

            // The 13th month has 6 days before a leap year and 5 otherwise
            val maxDay = if (month == 13) {
                if ((year + 1) % 4 == 0) 6 else 5
            } else {
                30
            }
            if (day > maxDay) day = maxDay

            return if (useAmharicSuffix) {
                String.format(Locale.US, "%02d/%02d/%04d \u12d3.\u121d.", day, month, year)
            } else {
                String.format(Locale.US, "%02d/%02d/%04d E.C.", day, month, year)
            }
        }

        // Splits function arguments on commas that are outside quotes and parentheses
        @JvmStatic
        fun splitTopLevelArguments(args: String): ArrayList<String> {
            val result = ArrayList<String>()
            var current = StringBuilder()
            var inQuotes = false
            var depth = 0
            for (ch in args) {
                when {
                    ch == '"' -> inQuotes = !inQuotes
                    ch == '(' -> if (!inQuotes) depth++
                    ch == ')' -> if (!inQuotes) depth--
                    ch == ',' && depth == 0 && !inQuotes -> {
                        result.add(current.toString().trim())
                        current = StringBuilder()
                        continue
                    }
                }
                current.append(ch)
            }
            result.add(current.toString().trim())
            return result
        }

        // Shifts the relative cell references of a formula; parts marked with $ stay fixed
        @JvmStatic
        fun adjustFormulaForFill(formula: String, rowOffset: Int, colOffset: Int): String {
            val upper = formula.uppercase(Locale.ROOT)
            return Regex("(\\$?[A-Z]+)(\\$?[0-9]+)").replace(upper) { match ->
                val colPart = match.groupValues[1]
                val rowPart = match.groupValues[2]
                val newCol = if (colPart.startsWith("$")) {
                    colPart
                } else {
                    var index = 0
                    for (ch in colPart) {
                        index = index * 26 + (ch - 'A' + 1)
                    }
                    columnName(index - 1 + colOffset)
                }
                val newRow = if (rowPart.startsWith("$")) {
                    rowPart
                } else {
                    (rowPart.toInt() + rowOffset).toString()
                }
                newCol + newRow
            }
        }
    }

}
