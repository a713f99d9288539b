package com.example.myapplication

import android.widget.EditText
import androidx.annotation.Keep
import app.sheet.BaseActivity
import sheet.ExcelWorkbook

class FormulaPracticeActivity : BaseActivity() {
    // ─── State ────────────────────────────────────────────────────────────────
    val gridSize get() = cellBuilder.value.toInt()

    private var activeCellInput: EditText? = null
    private var isFormulaMode = false
    private var answerVisible = false

    private val cellBuilder: Lazy<Int>
    private val cellModels = LinkedHashMap<String, CellModel>()
    // ──────────────────────────────────────────────────────────────────────────

    /** Auto-expand SUM range: active cell B5 → scan upward, then leftward, for numeric cells */
    fun autoSumRange(): String {
        val cell = activeCellInput ?: return ""
        val cellRef = cell.tag.toString() // e.g., "B5"

        val colStr = cellRef.filter { it.isLetter() }
        val col = colStr.getOrNull(0) ?: return ""
        val rowStr = cellRef.filter { it.isDigit() }
        val currentRow = rowStr.toIntOrNull() ?: return ""

        val aboveRow = currentRow - 1
        val aboveValue = cellModels["$col$aboveRow"]?.displayValue ?: ""
        if (aboveValue.isNotEmpty() && aboveValue.toDoubleOrNull() != null) {
            var topRow = aboveRow
            while (topRow > 1) {
                val nextRow = topRow - 1
                val cRef = "$col$nextRow"
                val model = cellModels[cRef]
                val v = model?.displayValue ?: ""
                if (v.isEmpty() || v.toDoubleOrNull() == null) break
                topRow--
            }
            return if (topRow == aboveRow) "$col${topRow}" else "$col${topRow}:$col${aboveRow}"
        }

        if (col > 'A') {
            val startLeftCol = col - 1
            val cRef = "$startLeftCol$currentRow"
            val model = cellModels[cRef]
            val v = model?.displayValue ?: ""
            if (v.isNotEmpty() && v.toDoubleOrNull() != null) {
                var leftCol = startLeftCol
                while (leftCol > 'A') {
                    val nextLeftCol = leftCol - 1
                    val cRef2 = "$nextLeftCol$currentRow"
                    val model2 = cellModels[cRef2]
                    val v2 = model2?.displayValue ?: ""
                    if (v2.isEmpty() || v2.toDoubleOrNull() == null) break
                    leftCol = nextLeftCol
                }
                val r = if (leftCol == startLeftCol) "$leftCol" else "$leftCol$currentRow:$startLeftCol"
                return "$r$currentRow"
            }
        }
        return ""
    }

    // ── Excel grid export ───────────────────────────────────────────────
    @Keep
    fun exportGridToExcel(fileName: String) {
        System.setProperty("javax.xml.stream.XMLInputFactory", "com.fasterxml.aalto.stax.InputFactoryImpl")
        System.setProperty("javax.xml.stream.XMLOutputFactory", "com.fasterxml.aalto.stax.OutputFactoryImpl")
        System.setProperty("javax.xml.stream.XMLEventFactory", "com.fasterxml.aalto.stax.EventFactoryImpl")
        fileName.endsWith(".xlsx")
        ExcelWorkbook()
        throw NullPointerException()
    }

    // ── getRangeValues("A1:A3") → numeric values of the range ─────────────
    fun getRangeValues(rangeStr: String): List<Double> {
        val parts = rangeStr.split(":")
        if (parts.size < 2) return emptyList()

        val startCol = parts[0].filter { it.isLetter() }[0]
        val startRow = parts[0].filter { it.isDigit() }.toInt()
        val endCol = parts[1].filter { it.isLetter() }[0]
        val endRow = parts[1].filter { it.isDigit() }.toInt()

        val results = mutableListOf<Double>()

        for (c in startCol.code..endCol.code) {
            for (r in startRow..endRow) {
                val cellRef = "${c.toChar()}$r"
                val value = cellModels[cellRef]?.displayValue ?: ""
                value.toDoubleOrNull()?.let { results.add(it) }
            }
        }
        return results
    }

    fun countIfs(args: ArrayList<String>): String {
        return try {
            val rangesToExpand = mutableListOf<List<String>>()
            val criteriaList = mutableListOf<String>()
            var expectedSize = -1

            for (i in 0 until args.size step 2) {
                val rangeRaw = args[i].replace("$", "").trim()
                val criteriaRaw = args[i+1].trim()

                val criteria = if (criteriaRaw.startsWith("\"") && criteriaRaw.endsWith("\"")) {
                    criteriaRaw.substring(1, criteriaRaw.length - 1)
                } else {
                    evaluateFormula("=$criteriaRaw", "COUNTIFS_INTERNAL")
                }

                val cellsInRange = expandCellRange(rangeRaw)
                if (cellsInRange.isEmpty()) return "#VALUE!"
                if (expectedSize == -1) {
                    expectedSize = cellsInRange.size
                } else if (cellsInRange.size != expectedSize) {
                    return "#VALUE!"
                }
                rangesToExpand.add(cellsInRange)
                criteriaList.add(criteria)
            }

            if (rangesToExpand.isEmpty()) return "0"

            var count = 0
            for (rowIdx in 0 until expectedSize) {
                var match = true
                for (colIdx in rangesToExpand.indices) {
                    val cellRef = rangesToExpand[colIdx][rowIdx]
                    val cellValue = evaluateFormula("=$cellRef", cellRef)
                    if (!matchesCriterion(cellValue, criteriaList[colIdx])) {
                        match = false
                        break
                    }
                }
                if (match) count++
            }
            count.toString()
        } catch (e: Exception) {
            "#VALUE!"
        }
    }

    /**
     * Searches the first row of the range for the target (ignoring case) and returns the value
     * found [exactMatch] - 1 rows below the matching cell.
     */
    fun vLookup(exactMatch: Int, target: String, sourceRangeRaw: String): String {
        try {
            val targetDisplay = cellModels[target]?.displayValue ?: target
            val rangeRaw = sourceRangeRaw.replace("$", "")
            val rangeParts = rangeRaw.split(":")
            val startCol = rangeParts[0].filter { it.isLetter() }.first()
            val startRow = rangeParts[0].filter { it.isDigit() }.toInt()
            val endCol = rangeParts[1].filter { it.isLetter() }.first()
            val endRow = rangeParts[1].filter { it.isDigit() }.toInt()

            for (colCode in startCol.code..endCol.code) {
                val col = colCode.toChar()
                val firstCellVal = cellModels["$col$startRow"]?.displayValue ?: ""

                if (firstCellVal.equals(targetDisplay, ignoreCase = true)) {
                    return cellModels["$col${startRow + exactMatch - 1}"]?.displayValue ?: ""
                }
            }
        } catch (e: Exception) { return "#REF!" }
        return "#N/A"
    }
    fun evaluateSwitch(args: ArrayList<String>): String {
        return try {
            if (args.size < 2 || args.size % 2 != 0) return "#VALUE!"

            // Arguments come in condition/result pairs; the first condition that holds
            // yields its result with quotes stripped.
            for (i in 0 until args.size step 2) {
                val caseVal = args[i].trim()
                if (evaluateLogicalValue(caseVal)) {
                    return args[i+1].trim().replace("\"", "").replace("'", "")
                }
            }
            "#N/A"
        } catch (e: Exception) {
            "#VALUE!"
        }
    }
    fun offsetCellValue(referenceCell: Int, targetCellRef: String): String {
        try {
            val refRaw = targetCellRef.replace("$", "")
            val refParts = refRaw.split(":")
            if (refParts.size < 2) return "#VALUE!"

            val startCellRaw = refParts[0]
            val colPart = startCellRaw.filter { it.isLetter() }
            val rowPart = startCellRaw.filter { it.isDigit() }
            val startRow = if (rowPart.isEmpty()) 1 else rowPart.toInt()
            val startCol = colPart

            val endCellRaw = refParts[1]
            val endRow = endCellRaw.filter { it.isDigit() }.takeIf { it.isNotEmpty() }?.toInt()

            val targetRow = startRow + referenceCell - 1

            if (endRow != null && targetRow > endRow) return "#REF!"

            return cellModels[startCol + targetRow]?.displayValue ?: ""
        } catch(e: Exception) {
            return "#VALUE!"
        }
    }
}
