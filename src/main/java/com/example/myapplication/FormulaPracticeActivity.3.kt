package com.example.myapplication

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import app.sheet.BaseActivity
import sheet.CellBuilder
import sheet.CellClickListener
import sheet.CellClickState
import sheet.CellFocusListener
import sheet.CellLongClickListener
import sheet.CellTouchListener
import sheet.EditorActionListener
import sheet.HeaderLongClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class FormulaPracticeActivity : BaseActivity() {
    companion object {
        @JvmField
        val MAX_GRID_SIZE: Int
    }

    var lastTouchX = 0f
    var lastTouchY = 0f

    var columnCount = 10
    var rowCount = 10
    val exportRequestCode: Int

    var suggestionPopup: PopupWindow? = null

    lateinit var cellBuilder: CellBuilder
    lateinit var dateFormat: SimpleDateFormat
    lateinit var excelGrid: TableLayout
    lateinit var monthNames: Array<String>

    var hasPendingEdit = false
    val cellModels = LinkedHashMap<String, CellModel>()

    /** Applies the header colors to the column header row and to the row number cell of each data row */
    fun applyHeaderStyles() {
        val headerBg = Color.parseColor("#EEEEEE") // Very soft grey
        val headerText = Color.parseColor("#333333")

        // Style top layout line headers
        val headerRow = excelGrid.getChildAt(0) as? TableRow
        headerRow?.let { row ->
            for (colIndex in 0 until row.childCount) {
                val cell = row.getChildAt(colIndex) as? TextView
                cell?.apply {
                    setBackgroundColor(headerBg)
                    setTextColor(headerText)

                }
            }
        }

        // Style the row number cell at the start of each data row
        for (rowIndex in 1..rowCount) {
            val row = excelGrid.getChildAt(rowIndex) as? TableRow
            val cell = row?.getChildAt(0) as? TextView
            cell?.apply {
                setBackgroundColor(headerBg)
                setTextColor(headerText)
            }
        }
    }

    fun formatEthiopianDate(gregorianDays: Double, isAmharic: Boolean): String {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.timeInMillis = (gregorianDays * 86400000.0).toLong()

        val gYear = calendar.get(Calendar.YEAR)
        val gMonth = calendar.get(Calendar.MONTH) + 1
        val gDay = calendar.get(Calendar.DAY_OF_MONTH)

        var eYear = gYear - 8
        val isGregorianLeap = (gYear % 4 == 0 && gYear % 100 != 0) || (gYear % 400 == 0)
        val isEthiopianLeap = (gYear - 7) % 4 == 0

        val monthLengths = intArrayOf(0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
        if (isGregorianLeap) monthLengths[2] = 29

        var dayOfYear = gDay
        for (m in 1 until gMonth) dayOfYear += monthLengths[m]

        val newYearDOY = if (isGregorianLeap && isEthiopianLeap) 256
        else if (isGregorianLeap) 255
        else 254

        val eMonth: Int
        val eDay: Int

        if (dayOfYear >= newYearDOY) {
            eYear = gYear - 7
            val remaining = dayOfYear - newYearDOY
            eMonth = (remaining / 30) + 1
            eDay = (remaining % 30) + 1
        } else {
            val prevYear = gYear - 1
            val prevIsLeap = (prevYear % 4 == 0 && prevYear % 100 != 0) || (prevYear % 400 == 0)
            val prevNewYearDOY = if (prevIsLeap) 255 else 254
            val prevDaysInYear = if (prevIsLeap) 366 else 365
            val remaining = (dayOfYear + prevDaysInYear) - prevNewYearDOY
            eMonth = (remaining / 30) + 1
            eDay = (remaining % 30) + 1
        }

        val monthIndex = eMonth.coerceIn(1, 13)
        val monthName = if (isAmharic) monthNames[monthIndex] else monthNames[monthIndex]

        return if (isAmharic) {
            String.format(Locale.US, "%02d %s %04d ዓ.ም.", eDay, monthName, eYear)
        } else {
            String.format(Locale.US, "%02d %s %04d E.C.", eDay, monthName, eYear)
        }
    }

    fun createEditableCell(cellId: String): EditText {
        val cell = EditText(this, null, android.R.attr.editTextStyle)
        val density = cell.resources.displayMetrics.density
        val cellWidth = (95 * density).toInt()
        val cellHeight = (40 * density).toInt()
        val params = TableRow.LayoutParams(cellWidth, cellHeight)
        params.setMargins(0, 0, 0, 0)
        cell.layoutParams = params
        cell.setWidth(cellWidth)
        cell.setHeight(cellHeight)
        cell.setMinWidth(cellWidth)
        cell.setMaxWidth(cellWidth)
        cell.setMinimumWidth(cellWidth)

        // Normal state: white fill over a grey right and bottom border
        val normalFill = GradientDrawable()
        normalFill.setShape(GradientDrawable.RECTANGLE)
        normalFill.setColor(Color.WHITE)
        val normalBorder = GradientDrawable()
        normalBorder.setShape(GradientDrawable.RECTANGLE)
        normalBorder.setColor(Color.parseColor("#DCDCDC"))
        val normalBackground = LayerDrawable(arrayOf(normalBorder, normalFill))
        val borderWidth = (1 * density).toInt()
        normalBackground.setLayerInset(1, 0, 0, borderWidth, borderWidth)

        // Focused state: yellow fill; the highlighted states share one border layer
        val focusedFill = GradientDrawable()
        focusedFill.setShape(GradientDrawable.RECTANGLE)
        focusedFill.setColor(Color.parseColor("#FFF9C4"))
        val highlightBorder = GradientDrawable()
        highlightBorder.setShape(GradientDrawable.RECTANGLE)
        highlightBorder.setColor(Color.parseColor("#DCDCDC"))
        val focusedBackground = LayerDrawable(arrayOf(highlightBorder, focusedFill))
        focusedBackground.setLayerInset(1, 0, 0, borderWidth, borderWidth)

        // Touched state: blue fill
        val touchedFill = GradientDrawable()
        touchedFill.setShape(GradientDrawable.RECTANGLE)
        touchedFill.setColor(Color.parseColor("#BBDEFB"))
        val touchedBackground = LayerDrawable(arrayOf(highlightBorder, touchedFill))
        touchedBackground.setLayerInset(1, 0, 0, borderWidth, borderWidth)

        // Drop target state: orange fill
        val dropTargetFill = GradientDrawable()
        dropTargetFill.setShape(GradientDrawable.RECTANGLE)
        dropTargetFill.setColor(Color.parseColor("#FFE0B2"))
        val dropTargetBackground = LayerDrawable(arrayOf(highlightBorder, dropTargetFill))
        dropTargetBackground.setLayerInset(1, 0, 0, borderWidth, borderWidth)

        cell.background = normalBackground
        cell.setSingleLine(true)
        cell.ellipsize = TextUtils.TruncateAt.END
        cell.setText("")
        cell.tag = cellId
        cell.setPadding(0, 0, 0, 0)
        cell.gravity = Gravity.CENTER
        cell.setTextSize(14.0f)
        cell.setOnTouchListener(CellTouchListener(cellId, this, cell, touchedBackground))
        cell.imeOptions = EditorInfo.IME_ACTION_DONE
        cell.setOnEditorActionListener(EditorActionListener(this, cell, 0))
        cell.setOnLongClickListener(CellLongClickListener(this, cellId))
        cell.setOnDragListener(GridDragListener(this, dropTargetBackground))
        val clickState = CellClickState()
        cell.setOnClickListener(CellClickListener(clickState, cellId, this, cell, 2))
        cell.addTextChangedListener(CellTextWatcher(cell, this, cellId))
        cell.setShowSoftInputOnFocus(false)
        cell.setOnFocusChangeListener(CellFocusListener(cellId, this, cell, focusedBackground, normalBackground))
        return cell
    }

    fun createHeaderCell(label: String): TextView {
        val header = TextView(this, null, android.R.attr.editTextStyle)
        header.text = label
        header.tag = "HEADER_$label"
        val density = header.resources.displayMetrics.density
        // Blank or all-digit labels (row numbers) are narrow; other labels take a full cell width
        val widthDp = if (label.isBlank() || label.all { it.isDigit() }) 40f else 95f
        val headerWidth = (widthDp * density).toInt()
        val headerHeight = (40 * density).toInt()
        val params = TableRow.LayoutParams(headerWidth, headerHeight)
        params.setMargins(0, 0, 0, 0)
        header.layoutParams = params
        header.setWidth(headerWidth)
        header.setHeight(headerHeight)
        header.setMinWidth(headerWidth)
        header.setMaxWidth(headerWidth)
        header.setMinimumWidth(headerWidth)
        header.setPadding(0, 0, 0, 0)
        header.gravity = Gravity.CENTER
        header.setTextSize(14.0f)
        header.setTypeface(null, Typeface.BOLD)
        header.setTextColor(Color.BLACK)

        // Grey fill over a grey right and bottom border
        val headerFill = GradientDrawable()
        headerFill.setShape(GradientDrawable.RECTANGLE)
        headerFill.setColor(Color.parseColor("#EEEEEE"))
        val headerBorder = GradientDrawable()
        headerBorder.setShape(GradientDrawable.RECTANGLE)
        headerBorder.setColor(Color.parseColor("#DCDCDC"))
        val headerBackground = LayerDrawable(arrayOf(headerBorder, headerFill))
        val borderWidth = (1 * density).toInt()
        headerBackground.setLayerInset(1, 0, 0, borderWidth, borderWidth)
        header.background = headerBackground
        header.setOnLongClickListener(HeaderLongClickListener(header, label, this))
        return header
    }

    /** Parses a date string into whole days since the epoch; returns 0 if it can't be parsed */
    fun parseDate(value: String): Double {
        var days = 0.0
        try {
            val date = dateFormat.parse(value.trim()) ?: return 0.0
            days = (date.time / 86400000).toDouble()
        } catch (e: Exception) {
            // Text that is not a valid date counts as day 0
        }
        return days
    }

    /** Formats a count of days since the epoch as a date string */
    fun formatDate(days: Double): String {
        return dateFormat.format(Date((days * 86400000).toLong()))
    }

    // Helper to dismiss the popup
    fun dismissPopup() {
        suggestionPopup?.dismiss()
        suggestionPopup = null
    }

    fun evaluateCondition(condition: String): Boolean {
        println("\n=== DEBUG START: evaluateCondition ===")
        println("Raw Condition Input: '$condition'")

        try {
            // 1. Parse the operator and its left / right operands
            val operatorPattern = """(.+?)(>=|<=|<>|>|<|=)(.+)""".toRegex()
            val match = operatorPattern.find(condition.trim())
            if (match == null) {
                println("DEBUG: Regex failed to match an operator in '$condition'")
                return false
            }

            val leftRawRaw = match.groupValues[1]
            val operator = match.groupValues[2]
            val rightRawRaw = match.groupValues[3]

            // Pre-parse the left / Right Keys. (AA7 -> AA7, Hello -> HELLO)
            val leftKey = leftRawRaw.trim().uppercase().replace(" ", "")
            val rightKey = rightRawRaw.trim().uppercase().replace(" ", "")

            println("DEBUG: Regex Split -> Left: '$leftRawRaw', Operator: '$operator', Right: '$rightRawRaw'")

            // 2. Resolve the left side: a cell reference becomes that cell's value
            val leftResolved = if (cellModels.containsKey(leftKey)) {
                val cachedValue = cellModels[leftKey]?.displayValue ?: ""
                println("DEBUG: Successfully found cell $leftKey with value: '$cachedValue'")
                cachedValue.replace("=", "").trim()
            } else {
                leftRawRaw.trim()
            }

            // 3. Resolve the right side: a cell reference becomes that cell's value
            val rightResolved = if (cellModels.containsKey(rightKey)) {
                val cachedValue = cellModels[rightKey]?.displayValue ?: ""
                println("DEBUG: Successfully found cell $rightKey with value: '$cachedValue'")
                cachedValue.replace("=", "").trim()
            } else {
                rightRawRaw.trim()
            }

            // 4. Sanitize values for comparison
            val leftValue = leftResolved.replace("\"", "").replace("'", "").trim()
            val rightValue = rightResolved.replace("\"", "").replace("'", "").trim()

            println("DEBUG: Sanitized values for comparison -> Left: '$leftValue', Right: '$rightValue'")

            // 5. Compare values
            val isLeftDate = isDateValid(leftValue)
            val isRightDate = isDateValid(rightValue)

            val leftNumeric = if (isLeftDate) parseDate(leftValue) else leftValue.toDoubleOrNull()
            val rightNumeric = if (isRightDate) parseDate(rightValue) else rightValue.toDoubleOrNull()

            println("DEBUG: Conversion processing -> leftNum: $leftNumeric (IsDate: $isLeftDate), rightNum: $rightNumeric (IsDate: $isRightDate)")

            val result = if (leftNumeric != null && rightNumeric != null) {
                println("DEBUG: Performing NUMERIC comparison using operator '$operator'")
                when (operator) {
                    ">"  -> leftNumeric > rightNumeric
                    "<"  -> leftNumeric < rightNumeric
                    "="  -> leftNumeric == rightNumeric
                    ">=" -> leftNumeric >= rightNumeric
                    "<=" -> leftNumeric <= rightNumeric
                    "<>" -> leftNumeric != rightNumeric
                    else -> false
                }
            } else {
                println("DEBUG: Falling back to STRING comparison using operator '$operator'")
                when (operator) {
                    ">"  -> false // Text strings do not support > comparison
                    "<"  -> false // Text strings do not support < comparison
                    "="  -> leftValue.equals(rightValue, ignoreCase = true)
                    ">=" -> false
                    "<=" -> false
                    "<>" -> !leftValue.equals(rightValue, ignoreCase = true)
                    else -> false
                }
            }

            println("DEBUG: Final evaluation result for '$condition' -> $result")
            println("=== DEBUG END ===\n")
            return result

        } catch (e: Exception) {
            println("DEBUG: Exception thrown in evaluateCondition: ${e.message}")
            println("=== DEBUG END WITH ERROR ===\n")
            return false
        }
    }

    fun evaluateLogicalValue(condition: String): Boolean {
        val uCond = condition.uppercase().trim()

        // Handle raw literal values
        when (uCond) {
            "TRUE" -> return true
            "FALSE" -> return false
        }

        // Process relational operators
        val op = when {
            uCond.contains(">=") -> ">="
            uCond.contains("<=") -> "<="
            uCond.contains(">")  -> ">"
            uCond.contains("<")  -> "<"
            uCond.contains("=")  -> "="
            else -> return false // No operator found, treat as false
        }

        var leftRef = uCond.substringBefore(op).trim()

        var rightRef = uCond.substringAfter(op).trim()

        // 1. Clean up target references: If it matches a spreadsheet cell pattern (e.g. "A1" or "AA7"),
        // look up its active model. If not (e.g. plain text), keep it as is.
        val cellPattern = "[A-Z]+[0-9]+".toRegex()
        if (leftRef.matches(cellPattern)) {
            leftRef = cellModels[leftRef]?.displayValue ?: ""
        }

        // 2. Strip quotation marks if the target value is text
        val leftClean = leftRef.replace("\"", "").replace("'", "").trim()
        val rightClean = rightRef.replace("\"", "").replace("'", "").trim()

        // 3. Attempt numerical comparison first
        val leftNum = leftClean.toDoubleOrNull()
        val rightNum = rightClean.toDoubleOrNull()

        if (leftNum != null && rightNum != null) {
            return when (op) {
                "<"  -> leftNum < rightNum
                "="  -> leftNum == rightNum
                ">"  -> leftNum > rightNum
                "<=" -> leftNum <= rightNum
                ">=" -> leftNum >= rightNum
                else -> false
            }
        } else {
            // 4. Fallback to text comparison if targets are non-numeric
            return when (op) {
                "="  -> leftClean.equals(rightClean, ignoreCase = true)
                else -> false // Standard behavior for relational operators ( <, >, <=, >= ) on pure text
            }
        }
    }

}
