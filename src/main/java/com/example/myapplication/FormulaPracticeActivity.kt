/*
 * Runs an editable spreadsheet screen whose cells are EditText views tagged with references such
 * as "B5", backed by the cellModels map that holds each cell's shown value and its typed formula.
 * Committing an edit evaluates the active cell through evaluateFormula and stores the result, then
 * recalculateAll re-evaluates each stored formula. Evaluation reads other cells only through their
 * stored displayValue. rebuildGrid clears both the views and the models, so loading a saved or
 * imported sheet sizes the grid first and fills the models after. The companion holds text
 * parsing, Ethiopian calendar conversion and criterion helpers that the formula branches share.
 */
package com.example.myapplication

import app.sheet.KeyboardController
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TableLayout
import android.widget.Toast
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import androidx.activity.addCallback
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.TableRow
import android.widget.TextView
import java.util.Date
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.regex.Pattern
import sheet.ExcelWorkbook
import android.util.Log
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import app.sheet.FocusChangeListener
import app.sheet.FormulaPracticeClickListener
import app.sheet.LaunchState
import app.sheet.ScrollSyncListener
import app.sheet.ToggleModeListener
import app.sheet.applyTheme
import android.graphics.drawable.StateListDrawable
import android.view.HapticFeedbackConstants
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import android.content.DialogInterface
import app.sheet.CellClickListener
import app.sheet.CellClickState
import app.sheet.CellFocusListener
import app.sheet.CellLongClickListener
import app.sheet.EditorActionHandler
import app.sheet.FormulaBarTouchListener
import app.sheet.FormulaKeyListener
import app.sheet.HeaderLongClickListener

class FormulaPracticeActivity : AppCompatActivity() {

    // Gesture Detector Threshold
    private val touchSlop by lazy { ViewConfiguration.get(this).scaledTouchSlop }

    /**
     * Number of editable columns built by the last rebuildGrid call, not counting the row-number
     * column on the left.
     */
    var columnCount = 6
    /**
     * Number of data rows built by rebuildGrid; applyHeaderStyles walks rows 1..rowCount, so this
     * must match the rows present in excelGrid.
     */
    var rowCount = 30
    private val firstRequestCode = 1001
    private val secondRequestCode = 1002
    /**
     * Ethiopian day/month keys in the zero-padded "dd/MM" form that EC.NETWORKDAYS builds; a
     * weekday whose key is in this set is left out of that count.
     */
    private val fixedHolidays = setOf("01/01", "17/01", "29/04", "11/05", "23/06", "23/08", "23/10")
    /**
     * Indexed by Ethiopian month number 1..13. Slot 0 is an empty placeholder so the month number
     * can index the array directly, and formatEthiopianDate clamps the index to 1..13 before
     * reading.
     */
    private val ethiopianMonthNames = arrayOf("", "\u1218\u1235\u12a8\u1228\u121d", "\u1325\u1245\u121d\u1275", "\u1205\u12f3\u122d",
        "\u1273\u1205\u1233\u1235", "\u1325\u122d", "\u12e8\u12ab\u1272\u1275", "\u1218\u130b\u1262\u1275",
        "\u121a\u12eb\u12dd\u12eb", "\u130d\u1295\u1266\u1275", "\u1230\u1294", "\u1210\u121d\u120c",
        "\u1290\u1210\u1234", "\u1333\u1309\u121c")
    @JvmField
    val changedCells = LinkedHashSet<String>()
    private val cellValues = LinkedHashMap<String, String>()
    private val errorCells = LinkedHashSet<String>()
    /**
     * Used for the row and column labels of the active cell in highlightCell, and for the text of
     * function shortcut buttons.
     */
    private val accentColor = "#E75F31"
    /**
     * Fill for single references found by highlightFormulaRange; ranges get a separate light blue.
     */
    private val highlightColor = "#BBDEFB"
    private var visibleRowCount = 30
    /**
     * Shared by parseDate, formatDate and isDateValid. UTC keeps each parsed date at an exact
     * midnight, so dividing its millis by 86400000 gives whole days since 01/01/1970. isDateValid
     * turns leniency off on this same instance, and that setting then also applies to parseDate.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private var touchStartX = 0f
    private var touchStartY = 0f
    private var isDragging = false
    private var savedInputText: String? = null
    private var isEditMode = false
    private var isPopupShown = false
    private lateinit var tableLayout: TableLayout
    private lateinit var formulaInput: EditText
    private lateinit var submitButton: Button
    private lateinit var imageButton: ImageButton
    private lateinit var topLayout: LinearLayout
    private lateinit var cellEditor: EditText
    private lateinit var bottomLayout: LinearLayout
    var lastBackPressTime = 0L
    lateinit var backToast: Toast

    /**
     * The content of the sheet, keyed by uppercase references such as "B5". displayValue is what
     * formulas read; formula is the typed text starting with "=", or empty for a plain value.
     * Insertion order is kept, and replacing an existing key keeps its place, so recalculateAll
     * visits cells in the order they were first stored. Gson writes and reads this map for saving,
     * export and import.
     */
    @JvmField
    val cellModels = LinkedHashMap<String, CellModel>()
    /**
     * The cell being edited; its tag is its reference. rebuildGrid and the load paths reset it to
     * null, recalculateAll does not overwrite its text, and styleGrid leaves its background alone.
     */
    @JvmField
    var activeCellInput: EditText? = null

    /**
     * Name of the sheet as saved, shown by updateTitle and put into the Save As field; null means
     * the sheet has no name yet.
     */
    @JvmField
    var currentFile: String? = null

    // Set while a saved grid is being written into the cells
    @JvmField
    var hasPendingEdit = false

    /**
     * Row 0 is the frozen header row, and column 0 of each data row holds the row number, so
     * editable cells start at child index 1.
     */
    lateinit var excelGrid: TableLayout
    /**
     * The formula bar. toggleAbsoluteReference, setFormulaText and insertIntoFormula edit it and
     * copy its text into activeCellInput.
     */
    lateinit var etFormulaBar: EditText
    lateinit var keyboardRoot: LinearLayout
    lateinit var formulaShortcutContainer: LinearLayout

    @JvmField
    var lastTouchX = 0f
    @JvmField
    var lastTouchY = 0f

    /**
     * dismissPopup sets this back to null after dismissing, so null means no suggestion popup is
     * open.
     */
    var suggestionPopup: PopupWindow? = null

    // Ethiopian "dd/MM" dates that EC.NETWORKDAYS does not count
    val excludedDates: LinkedHashSet<String> = LinkedHashSet()

    // ─── State ────────────────────────────────────────────────────────────────
    val scaledTouchSlop get() = touchSlop

    // ──────────────────────────────────────────────────────────────────────────

    @JvmField
    var isFormulaMode = false
    /**
     * References picked in formula mode by highlightCell(View, String). A reference is added and
     * coloured once; repeats are ignored.
     */
    @JvmField
    val selectedCells = LinkedHashSet<String>()
    var containerLayout: LinearLayout? = null

    private var cellWidthFactor = 1.0f

    // Logic Variables
    private var isRecalculating: Boolean = false
    private lateinit var btnSubmit: Button
    private lateinit var btnFileMenu: ImageButton
    /**
     * Created in onCreate around the formula bar and given keyboardRoot through attachListeners;
     * cells and the bar suppress the system soft keyboard.
     */
    lateinit var amharicController: KeyboardController

    /**
     * Compared with the request code in onActivityResult: this code writes cellModels as JSON to
     * the chosen document, and importRequestCode reads such a document back.
     */
    @JvmField
    val exportRequestCode = 1001
    @JvmField
    val importRequestCode = 1002
    private var maxDays = 0

    /**
     * Helpers without activity state; the ones that need cell data or the shared date format take
     * the activity as a parameter.
     */
    companion object {
        const val MAX_GRID_SIZE = 0
        /**
         * Criterion test for COUNTIF and SUMIF. Two-character operators are tested before
         * one-character ones, so ">=5" is not read as ">" followed by "=5". For the numeric
         * operators a cell value that is not a number counts as 0.0, so a blank cell meets "<5",
         * while a criterion whose number fails to parse gives false. "<>" and the plain case
         * compare text ignoring case, so "<>5" holds for "5.0". A leading "=" is not an operator
         * here and is compared as text.
         */
        fun checkCriterion(value: String, criterion: String): Boolean {
            return when {
                // The `?: return false` leaves checkCriterion itself, not just this comparison,
                // when the number after the operator can't be parsed.
                criterion.startsWith(">=") -> (value.toDoubleOrNull() ?: 0.0) >= (criterion.drop(2).toDoubleOrNull() ?: return false)
                criterion.startsWith("<=") -> (value.toDoubleOrNull() ?: 0.0) <= (criterion.drop(2).toDoubleOrNull() ?: return false)
                criterion.startsWith("<>") -> !value.equals(criterion.drop(2), ignoreCase = true)
                criterion.startsWith(">") -> (value.toDoubleOrNull() ?: 0.0) > (criterion.drop(1).toDoubleOrNull() ?: return false)
                criterion.startsWith("<") -> (value.toDoubleOrNull() ?: 0.0) < (criterion.drop(1).toDoubleOrNull() ?: return false)
                else -> value.equals(criterion, ignoreCase = true)
            }
        }
        /**
         * Turns an Ethiopian "dd/MM/yyyy" date, with optional quotes, spaces and a Latin or
         * Ethiopic era suffix, into whole days since 01/01/1970 UTC. Any failure yields 0.0, which
         * callers treat as "no date". Example: "01/01/2016" puts month 1 day 1 on 12 September
         * 2023, serial 19612; "05/02/2016" adds 4 + 30 days to that and lands on 16 October 2023.
         */
        fun parseEthiopianDate(input: String): Double {
            return try {
                // Uppercasing comes first so a lowercase "e.c." suffix is removed too.
                val clean = input.uppercase(Locale.US)
                    .replace("\"", "")
                    .replace("'", "")
                    .replace("E.C.", "")
                    .replace("\u12d3.\u121d.", "")
                    .replace(Regex("\\s"), "")

                val cleanString = clean.trim()
                val parts = cleanString.split("/")

                // Fewer than three slash-separated parts give 0.0; parts beyond the third are
                // ignored.
                if (parts.size < 3) return 0.0

                val d = parts[0].toIntOrNull() ?: return 0.0
                val m = parts[1].toIntOrNull() ?: return 0.0
                var y = parts[2].toIntOrNull() ?: return 0.0
                // Meskerem 1 is taken as 12 September after an Ethiopian leap year, else 11 September
                val newYearDay = if ((y - 1) % 4 == 3) 12 else 11
                // An Ethiopian year y begins in Gregorian year y + 7, e.g. 2016 begins in
                // September 2023.
                y += 7

                // clear() drops the current time of day that getInstance fills in, so timeInMillis
                // is an exact multiple of 86400000. Months count as 30 days each, and Calendar.add
                // carries the total into the next Gregorian year when it runs past December.
                val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(Calendar.YEAR, y); set(Calendar.MONTH, Calendar.SEPTEMBER); set(Calendar.DAY_OF_MONTH, newYearDay); add(Calendar.DAY_OF_YEAR, d - 1 + (m - 1) * 30) }
                (cal.timeInMillis / 86400000L).toDouble()
            } catch (e: Exception) { 0.0 }
        }
        /**
         * Inverse of parseEthiopianDate, writing "dd/MM/yyyy E.C." from days since 01/01/1970 UTC.
         * It finds the 1-based Gregorian day of the year, compares it with the day the Ethiopian
         * year starts, and splits the offset into 30-day months. Example: serial 19612 is 12
         * September 2023, day 255; 2024 is a leap year so the start is 255, giving offset 0 and
         * "01/01/2016 E.C.".
         */
        fun formatEthiopianDate(serial: Double): String {
            val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = (serial * 86400000).toLong() }
            val greg_year = cal.get(Calendar.YEAR)
            val greg_month = cal.get(Calendar.MONTH) + 1
            var greg_day = cal.get(Calendar.DAY_OF_MONTH)

            // The Ethiopian year is eight behind the Gregorian one until the new year day and
            // seven behind after it; the branch below adds the one.
            var ethYear = greg_year - 8
            val isGregLeap = (greg_year % 4 == 0 && greg_year % 100 != 0) || (greg_year % 400 == 0)
            val greg_days = intArrayOf(0, 31, if (isGregLeap) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

            // greg_day now holds the 1-based day of the year, e.g. 12 September 2023 is 243 + 12 =
            // 255.
            for (i in 1 until greg_month) greg_day += greg_days[i]

            // Day of the Gregorian year on which the Ethiopian year is taken to start: 11 September,
            // or 12 September in the year before a Gregorian leap year
            val isNextGregLeap = ((greg_year + 1) % 4 == 0 && (greg_year + 1) % 100 != 0) || ((greg_year + 1) % 400 == 0)
            val currentSeptStart = if (isGregLeap || isNextGregLeap) 255 else 254
            var dayOfYear = greg_day

            // On or after the start day, the offset into the new Ethiopian year is zero-based.
            if (dayOfYear >= currentSeptStart) {
                ethYear += 1
                dayOfYear -= currentSeptStart
            } else {
                // Before the start day the date belongs to the Ethiopian year that began the
                // previous September, so the offset is counted from that start. Example: 1 January
                // 2024 is day 1; 2023 has 365 days and the start term is 255 because 2024 is a
                // leap year, giving 1 + 365 - 255 = 111, which is month 4, day 22 of 2016.
                val isPrevGregLeap = ((greg_year - 1) % 4 == 0 && (greg_year - 1) % 100 != 0) || ((greg_year - 1) % 400 == 0)
                val yearLength = if (isPrevGregLeap) 366 else 365
                dayOfYear += yearLength - (if (isPrevGregLeap || isGregLeap) 255 else 254)
            }

            // Offsets of 360 and above fall in month 13, the short closing month.
            val month = (dayOfYear / 30) + 1
            val day = (dayOfYear % 30) + 1

            return String.format(Locale.US, "%02d/%02d/%04d E.C.", day, month, ethYear)
        }
        /**
         * Cleans the text the same way as parseEthiopianDate, then writes "dd <month name> yyyy"
         * with the month names listed inline, e.g. "3/2/2016" becomes "03", the second name, then
         * "2016". Months outside 1..13, fewer than three parts or non-numeric parts give
         * "#VALUE!"; the day is not range-checked.
         */
        fun normalizeEthiopianDate(functionString: String): String {
            return try { val clean = functionString.uppercase(Locale.US).replace("\"", "").replace("'", "").replace("E.C.", "").replace("\u12d3.\u121d.", "").replace(Regex("\\s"), ""); val parts = clean.trim().split("/"); if (parts.size < 3) return "#VALUE!"; val d = parts[0].toIntOrNull() ?: return "#VALUE!"; val m = parts[1].toIntOrNull() ?: return "#VALUE!"; val y = parts[2].toIntOrNull() ?: return "#VALUE!"; val monthNames = arrayOf("", "\u1218\u1235\u12a8\u1228\u121d", "\u1325\u1245\u121d\u1275", "\u1205\u12f3\u122d", "\u1273\u1205\u1233\u1235", "\u1325\u122d", "\u12e8\u12ab\u1272\u1275", "\u1218\u130b\u1262\u1275", "\u121a\u12eb\u12dd\u12eb", "\u130d\u1295\u1266\u1275", "\u1230\u1294", "\u1210\u121d\u120c", "\u1290\u1210\u1234", "\u1333\u1309\u121c"); if (m < 1 || m >= 14) return "#VALUE!"; String.format(Locale.US, "%02d %s %04d", d, monthNames[m], y) } catch (e: Exception) { "#VALUE!" }
        }
        /**
         * Reads one operand as a day serial or a plain number, for EC.NETWORKDAYS. The Ethiopian
         * check comes first because isDateValid would also accept "01/01/2016 E.C." as a Gregorian
         * date, since the shared formatter parses the leading date and ignores trailing text. Text
         * that is neither a date nor a number gives 0.0.
         */
        fun parseCellOperand(activity: FormulaPracticeActivity, raw: String): Double {
            val clean = raw.trim().replace("\"", "").replace("'", "").uppercase(Locale.ROOT)
            return when {
                clean.contains("E.C.") || clean.contains("\u12d3.\u121d.") -> parseEthiopianDate(clean)
                activity.isDateValid(clean) -> activity.parseDate(clean)
                else -> clean.toDoubleOrNull() ?: 0.0
            }
        }
        /**
         * Variant used by DATEDIF: quotes are kept, and the era suffix is removed here before
         * parseEthiopianDate, which would also remove it.
         */
        fun parseCellOperandStripped(activity: FormulaPracticeActivity, raw: String): Double {
            val clean = raw.trim().uppercase(Locale.ROOT)
            return when {
                clean.contains("E.C.") || clean.contains("\u12d3.\u121d.") -> { val cleanDate = clean.replace("E.C.", "").replace("\u12d3.\u121d.", "").trim(); parseEthiopianDate(cleanDate) }
                activity.isDateValid(clean) -> activity.parseDate(clean)
                else -> clean.toDoubleOrNull() ?: 0.0
            }
        }
        /**
         * Runs ArithmeticParser on text whose cell references have already been replaced by
         * values, and formats the number with formatNumber. If the parser throws, the exception's
         * message becomes the result, or "#ERROR!" when there is no message.
         */
        fun evaluateMath(expr: String): String {
            return try {
                val result = ArithmeticParser(expr).parse()
                formatNumber(result)
            } catch (e: Exception) {
                e.message ?: "#ERROR!"
            }
        }
        /**
         * Criterion test for COUNTIFS and SUMIFS. Runs of whitespace collapse to one space. If the
         * criterion contains <, > or = it is judged by its leading operator, checking ">=" before
         * ">" and "<=" before "<>" before "<". Numeric operators need both sides to be numbers, so
         * unlike checkCriterion a text cell never meets "<5". "<>x" negates the test for "x", and
         * "=x" tests "x". Without an operator two numbers compare numerically, so "5" matches
         * "5.0"; otherwise text is compared ignoring case.
         */
        fun matchesCriterion(cellVal: String, crit: String): Boolean {
            val cleanVal = cellVal.replace(Regex("\\s+"), " ").trim()
            val cleanCrit = crit.replace(Regex("\\s+"), " ").trim()

            // Only the first operator character found matters: every path inside the branch
            // returns, so the loop never goes past that character.
            for(c in cleanCrit.indices) {
                if ("<>=".contains(cleanCrit[c])) {
                    if (cleanCrit.startsWith(">=")) {
                        val mVal = cleanCrit.substring(2).toDoubleOrNull() ?: return false
                        val cVal = cleanVal.toDoubleOrNull() ?: return false
                        return cVal >= mVal
                    }
                    if (cleanCrit.startsWith(">")) {
                        val mVal = cleanCrit.substring(1).toDoubleOrNull() ?: return false
                        val cVal = cleanVal.toDoubleOrNull() ?: return false
                        return cVal > mVal
                    }
                    if (cleanCrit.startsWith("<=")) {
                        val mVal = cleanCrit.substring(2).toDoubleOrNull() ?: return false
                        val cVal = cleanVal.toDoubleOrNull() ?: return false
                        return cVal <= mVal
                    }
                    if (cleanCrit.startsWith("<>")) return !matchesCriterion(cleanVal, cleanCrit.substring(2))
                    if (cleanCrit.startsWith("<")) {
                        val mVal = cleanCrit.substring(1).toDoubleOrNull() ?: return false
                        val cVal = cleanVal.toDoubleOrNull() ?: return false
                        return cVal < mVal
                    }
                    if (cleanCrit.startsWith("=")) return matchesCriterion(cleanVal, cleanCrit.substring(1))
                    // An operator that is not at the start, as in "a=b", falls through to a plain
                    // text comparison.
                    return cleanVal.equals(cleanCrit, ignoreCase = true)
                }
            }
            val numCrit = cleanCrit.toDoubleOrNull()
            val numVal = cleanVal.toDoubleOrNull()
            if (numCrit != null && numVal != null) return numVal == numCrit
            return cleanVal.equals(cleanCrit, ignoreCase = true)
        }
        /**
         * Lists the references of "A1:B3"-style text column by column: A1, A2, A3, B1, B2, B3.
         * COUNTIFS and SUMIFS pair cells by position in these lists, so equal-sized ranges line up
         * cell by cell. Only the first letter of each end is used and letters keep the case they
         * were written in; text without ":" comes back uppercased as one reference, and an end
         * lacking letters or digits gives an empty list.
         */
        @Throws(IOException::class)
        fun expandCellRange(range: String): List<String> {
            val cells = mutableListOf<String>()
            if (!range.contains(":")) { cells.add(range.uppercase(Locale.US)); return cells }
            val parts = range.split(":")

            val startCol = parts[0].filter { it.isLetter() }.firstOrNull() ?: return emptyList()
            val startRow = parts[0].filter { it.isDigit() }.toIntOrNull() ?: return emptyList()

            val endCol = parts[1].filter { it.isLetter() }.firstOrNull() ?: return emptyList()
            val endRow = parts[1].filter { it.isDigit() }.toIntOrNull() ?: return emptyList()

            for (col in startCol..endCol) { for (row in startRow..endRow) { cells.add("${col.toString()}$row") } }
            return cells
        }

        /**
         * Whole numbers print without a decimal point; other values are rounded to two places,
         * then trailing zeros and a bare point are trimmed. Examples: 7.0 gives "7", 2.5 gives
         * "2.5", 3.14159 gives "3.14", and 2.999 rounds to "3.00" and ends as "3".
         */
        fun formatNumber(num: Double): String { return if (num % 1.0 == 0.0) { num.toLong().toString() } else { String.format(Locale.US, "%.2f", num).trimEnd('0').trimEnd('.') } }
        /**
         * Same column-by-column order as expandCellRange, used by COUNTIF and SUMIF. Text without
         * exactly one ":" comes back unchanged as a one-item list. An end without letters or
         * digits throws rather than returning an empty list; evaluateFunction, which calls both
         * users, catches it and answers "#REF!".
         */
        fun expandCellRangeSafe(range: String): List<String> {
            val parts = range.split(":")
            if (parts.size != 2) return listOf(range)

            val startColStr = parts[0].filter { it.isLetter() }
            var currentCol = startColStr[0]
            val startRow = parts[0].filter { it.isDigit() }.toInt()

            val endColStr = parts[1].filter { it.isLetter() }
            val endCol = endColStr[0]
            val endRow = parts[1].filter { it.isDigit() }.toInt()

            val cells = mutableListOf<String>()
            while (currentCol <= endCol) {
                for (r in startRow..endRow) cells.add("$currentCol$r")
                currentCol++
            }
            return cells
        }
        // Converts a zero-based column index to its letter name (0 -> A, 26 -> AA)
        @JvmStatic
        fun columnName(index: Int): String {
            val builder = StringBuilder()
            var i = index
            while (i >= 0) {
                builder.insert(0, 'A' + i % 26)
                // Column names have no zero digit, so one is subtracted after each division.
                // Example: 27 puts 'B' (27 % 26 = 1), then i = 27 / 26 - 1 = 0 puts 'A' in front,
                // then i = -1 stops, giving "AB".
                i = i / 26 - 1
            }
            return builder.toString()
        }

        // Adds months to a dd/MM/yyyy date in the 13-month Ethiopian calendar
        @JvmStatic
        fun shiftEthiopianDate(date: String, months: Int, useAmharicSuffix: Boolean): String {
            // Suffix removal is case-sensitive; EDATE passes uppercased text.
            val cleaned = date.replace("E.C.", "").replace("\u12d3.\u121d.", "").trim()
            val parts = cleaned.split("/")
            if (parts.size < 3) return "#VALUE!"

            var day = parts[0].toIntOrNull() ?: return "#VALUE!"
            val startMonth = parts[1].toIntOrNull() ?: return "#VALUE!"
            var year = parts[2].toIntOrNull() ?: return "#VALUE!"

            // Months wrap at 13 and carry into the year. Examples: month 12 plus 3 is 15, which
            // becomes month 2 of the next year; month 2 minus 3 is -1, which becomes month 12 of
            // the year before.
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
            // A day past the end of the target month is pulled back, e.g. day 30 moved into month
            // 13 becomes 5 or 6.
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
                    // Only double quotes toggle the quoted state, and the quote character is still
                    // appended, so arguments keep their quotes for the caller to strip.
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
            // The last piece is always added, so empty input yields one empty argument and a
            // trailing comma yields an empty last one.
            result.add(current.toString().trim())
            return result
        }

        // Shifts the relative cell references of a formula; parts marked with $ stay fixed
        @JvmStatic
        fun adjustFormulaForFill(formula: String, colOffset: Int, rowOffset: Int): String {
            // The whole formula is uppercased, quoted text included.
            val upper = formula.uppercase(Locale.ROOT)
            // Example with colOffset 1 and rowOffset 2: "=A1+$B$2+C$3" becomes "=B3+$B$2+D$3". A
            // "$" before the letters freezes the column and a "$" before the digits freezes the
            // row.
            return Regex("(\\$?[A-Z]+)(\\$?[0-9]+)").replace(upper) { match ->
                val colPart = match.groupValues[1]
                val rowPart = match.groupValues[2]
                val newCol = if (colPart.startsWith("$")) {
                    colPart
                } else {
                    var index = 0
                    for (ch in colPart) {
                        // The letters are read as a 1-based base-26 number, e.g. "AB" is 1 * 26 +
                        // 2 = 28, so columnName(27 + colOffset) gives the shifted name.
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

    /**
     * Restores a sheet saved by saveSpreadsheet from the "SpreadsheetFiles" preferences under
     * "file_" + name; a missing entry returns without changing anything. The grid is sized from
     * the stored keys, at least 6 columns and 30 rows, e.g. keys A1 and H40 give 8 columns and 40
     * rows. Only the first letter of a key's column is read.
     */
    @Keep
    fun loadSavedGrid(filename: String) {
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

        // rebuildGrid empties cellModels, so the loaded models can only be put in after this call.
        rebuildGrid(maxCol + 1, maxRow)
        hasPendingEdit = true

        // Drop the reference to the previously active cell
        activeCellInput = null
        etFormulaBar.setText("")

        cellModels.clear()
        cellModels.putAll(loadedModels)

        // Cells show displayValue; the formula stays in the model, where recalculateAll picks it
        // up.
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

    /**
     * Flips the reference just before the cursor between relative and fully absolute: "A1" becomes
     * "$A$1", "A1:B2" becomes "$A$1:$B$2", and a reference already holding a "$", such as "A$1",
     * loses all of them. With no reference nearby it inserts "$" at the cursor, and an empty bar
     * just gets "$". The result is copied into the active cell.
     */
    fun toggleAbsoluteReference() {
        val fullText = etFormulaBar.text ?: return
        if (fullText.isEmpty()) {
            fullText.append("$")
            activeCellInput?.setText("$")
            return
        }

        // A cursor at position 0, or no selection at all, is treated as being at the end of the
        // text.
        val cursorPosition = if (etFormulaBar.selectionStart > 0) etFormulaBar.selectionStart else fullText.length
        // Only the 15 characters before the cursor are searched, and the last reference found
        // there is the one rewritten.
        val startOffset = (cursorPosition - 15).coerceAtLeast(0)
        val chunk = fullText.subSequence(startOffset, cursorPosition).toString()
        val cellRegex = Regex("(\\$?[a-zA-Z]+)(\\$?\\d+)(:(\\$?[a-zA-Z]+)(\\$?\\d+))?")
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
            // The cursor moves to the end of the rewritten reference, kept within the text length.
            newCursor = (matchStart + newRange.length).coerceIn(0, fullText.length)
        } else {
            val insertPos = cursorPosition.coerceIn(0, fullText.length)
            fullText.insert(insertPos, "$")
            newCursor = (insertPos + 1).coerceIn(0, fullText.length)
        }

        etFormulaBar.setSelection(newCursor)
        activeCellInput?.setText(fullText.toString())
        activeCellInput?.setSelection(newCursor)
    }

    // --- PRIMARY FORMULA ROUTER ---
    fun evaluateFunction(
        args: String,
        funcName: String,
        sheetName: String?
    ): String {
        // Evaluates a function whose argument text has already been cut out of the formula; the
        // third parameter receives the current cell's reference from evaluateFormula. COUNTIF,
        // SUMIF and RANK have their own branches. The other names read numbers from getRangeValues
        // over the whole argument text, and CONCAT and COUNTA also collect text. Any exception
        // becomes "#REF!".
        return try {
            // "$" is removed here for RANK and the numeric functions; COUNTIF and SUMIF pass
            // through helpers that keep only letters and digits, and CONCAT and COUNTA strip it
            // per argument.
            val cleanArgs = args.replace("$", "")

            if (funcName == "COUNTIF") {
                val splitVals = args.split(",")
                if (splitVals.size < 2) return "#VALUE!"

                val rangeStr = splitVals[0].trim()
                var criteria = splitVals[1].trim()
                // A quoted criterion is used as written; anything else is evaluated first, so a
                // reference such as B1 becomes B1's shown value. Example: COUNTIF(A1:A3,">2") with
                // 1, 3 and 5 in A1..A3 gives "2".
                if (criteria.startsWith("\"") && criteria.endsWith("\"")) {
                    criteria = criteria.substring(1, criteria.length - 1)
                } else {
                    criteria = evaluateFormula("=$criteria", sheetName)
                }

                val cellRefs = expandCellRangeSafe(rangeStr)

                var count = 0
                for (ref in cellRefs) {
                    // A cell missing from cellModels counts as empty text.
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
                // The ranked cell must hold a number, otherwise the answer is "#VALUE!".
                val valToFind = cellModel?.displayValue?.toDoubleOrNull() ?: return "#VALUE!"

                // Get all numbers in the range
                val values = getRangeValues(rangeStr)
                if (values.isEmpty()) return "#NUM!"

                // Sort descending (highest number is rank 1)
                val sortedValues = values.sortedDescending()
                // Ties share the best rank because indexOf finds the first equal value. Example:
                // values 5, 9, 5 sort to 9, 5, 5, so 5 ranks 2; a value not present in the range
                // gives "N/A".
                val rank = sortedValues.indexOf(valToFind) + 1

                return if (rank > 0) rank.toString() else "N/A"
            }
            // The whole argument text is read as one range, e.g. "A1:A3" or a single reference.
            val values = getRangeValues(cleanArgs)

            val textValues = mutableListOf<String>()
            // Each comma-separated argument adds text: a range adds each of its cells including
            // blanks, a single reference adds its value, and anything else adds itself with quotes
            // removed.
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

                        // Columns run by first letter only, column by column as in
                        // expandCellRange.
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

            // Empty inputs: SUM gives "0", AVERAGE "#DIV/0!", and MAX, MIN and PRODUCT "0". COUNT
            // counts only cells holding numbers, and AVERAGE divides by that same count. Names not
            // listed here give "0".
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
                    // Blank cells still add a separator, so CONCAT of "a", "" and "b" is "a  b"
                    // with two spaces; only the ends are trimmed. COUNTA counts the non-empty
                    // texts.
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

    /** Applies the header colors to the column header row and to the row number cell of each data row */
    fun applyHeaderStyles() {
        // Colours are set directly on the views, replacing their layered backgrounds. getChildAt
        // returns null past the last row, and such rows are skipped.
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

    /**
     * Converts days since 01/01/1970 to "dd <month name> yyyy" with a Latin or Ethiopic era
     * suffix. It follows the companion's formatEthiopianDate, except the start day is 256 when the
     * Gregorian year is a leap year and gYear - 7 is divisible by 4. Example: serial 19612 is 12
     * September 2023, day 255; 2023 is not a leap year and 2024 is, so the start is 255, giving
     * remaining 0, month 1, day 1 of 2016.
     */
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

        val isNextGregorianLeap = ((gYear + 1) % 4 == 0 && (gYear + 1) % 100 != 0) || ((gYear + 1) % 400 == 0)
        val newYearDOY = if (isGregorianLeap && isEthiopianLeap) 256
        else if (isGregorianLeap || isNextGregorianLeap) 255
        else 254

        val eMonth: Int
        val eDay: Int

        // From the start day on, the Ethiopian year is gYear - 7 and the remaining days split into
        // 30-day months.
        if (dayOfYear >= newYearDOY) {
            eYear = gYear - 7
            val remaining = dayOfYear - newYearDOY
            eMonth = (remaining / 30) + 1
            eDay = (remaining % 30) + 1
        } else {
            // Before the start day, days are counted from the previous Gregorian year's start, as
            // in the companion version.
            val prevYear = gYear - 1
            val prevIsLeap = (prevYear % 4 == 0 && prevYear % 100 != 0) || (prevYear % 400 == 0)
            val prevNewYearDOY = if (prevIsLeap || isGregorianLeap) 255 else 254
            val prevDaysInYear = if (prevIsLeap) 366 else 365
            val remaining = (dayOfYear + prevDaysInYear) - prevNewYearDOY
            eMonth = (remaining / 30) + 1
            eDay = (remaining % 30) + 1
        }

        // Clamped so the name lookup stays inside ethiopianMonthNames.
        val monthIndex = eMonth.coerceIn(1, 13)
        val monthName = ethiopianMonthNames[monthIndex]

        return if (isAmharic) {
            String.format(Locale.US, "%02d %s %04d ዓ.ም.", eDay, monthName, eYear)
        } else {
            String.format(Locale.US, "%02d %s %04d E.C.", eDay, monthName, eYear)
        }
    }

    /**
     * Builds one editable cell with a fixed 95 x 40 dp size. Each background has two layers: a
     * grey rectangle below a fill inset 1 dp at the right and bottom, so the grey shows as the
     * grid line. The tag is the cell reference, which the cell lookups in this class depend on.
     * Listeners receive the activity, the reference and the backgrounds for the touched, focused
     * and drag-over states.
     */
    fun createEditableCell(cellId: String): EditText {
        val cell = EditText(this, null, android.R.attr.editTextStyle)
        // Sizes are in dp: at density 2.0 the cell is 190 x 80 pixels.
        val density = cell.resources.displayMetrics.density
        val cellWidth = (95 * density).toInt()
        val cellHeight = (40 * density).toInt()
        val params = TableRow.LayoutParams(cellWidth, cellHeight)
        params.setMargins(0, 0, 0, 0)
        cell.layoutParams = params
        // Width is pinned through each width setter so long text cannot widen the column away from
        // the 95 dp header above it.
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
        // Layer 1 is the fill; the inset leaves borderWidth pixels of layer 0 showing at the right
        // and bottom.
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
        // One line with an ellipsis keeps long values from changing the row height.
        cell.ellipsize = TextUtils.TruncateAt.END
        cell.setText("")
        cell.tag = cellId
        cell.setPadding(0, 0, 0, 0)
        cell.gravity = Gravity.CENTER
        cell.setTextSize(14.0f)
        cell.setOnTouchListener(FormulaBarTouchListener(cellId, this, cell, touchedBackground))
        cell.imeOptions = EditorInfo.IME_ACTION_DONE
        cell.setOnEditorActionListener(EditorActionHandler(this, cell, 0))
        cell.setOnLongClickListener(CellLongClickListener(this, cellId))
        cell.setOnDragListener(GridDragListener(this, dropTargetBackground))
        // Each cell gets its own click state object.
        val clickState = CellClickState()
        cell.setOnClickListener(CellClickListener(clickState, cellId, this, cell, 2))
        cell.addTextChangedListener(FormulaCellTextWatcher(cell, this, cellId))
        // Focusing a cell does not bring up the system soft keyboard.
        cell.setShowSoftInputOnFocus(false)
        cell.setOnFocusChangeListener(CellFocusListener(cellId, this, cell, focusedBackground, normalBackground))
        return cell
    }

    /**
     * Builds a grey, bold header of fixed size; column letters take the 95 dp cell width so they
     * line up with their cells. The "HEADER_" tag is overwritten with "FROZEN_COLUMN" by
     * rebuildGrid.
     */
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
            // DateFormat.parse reads the leading date and ignores trailing text, so "15/03/2024
            // 10:30" parses. At UTC midnight the division is exact: "02/01/1970" gives 1.0.
            val date = dateFormat.parse(value.trim()) ?: return 0.0
            days = (date.time / 86400000).toDouble()
        } catch (e: Exception) {
            // Text that is not a valid date counts as day 0
        }
        return days
    }

    /** Formats a count of days since the epoch as a date string */
    fun formatDate(days: Double): String {
        // Example: 1.0 gives "02/01/1970" and 19612.0 gives "12/09/2023"; a fractional day only
        // moves the time within the day.
        return dateFormat.format(Date((days * 86400000).toLong()))
    }

    // Helper to dismiss the popup
    fun dismissPopup() {
        suggestionPopup?.dismiss()
        suggestionPopup = null
    }

    /**
     * Judges one comparison such as A1>=5 for AND, OR and the IF fallback. Each side may be a cell
     * reference, read as its shown value with "=" removed, or a literal with quotes removed. Dates
     * compare as day serials and numbers as numbers; text supports only = and <>, ignoring case,
     * and the other operators give false. A condition without an operator, or any exception, gives
     * false.
     */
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

            val leftRaw = match.groupValues[1]
            val operator = match.groupValues[2]
            val rightRaw = match.groupValues[3]

            // Pre-parse the left / Right Keys. (AA7 -> AA7, Hello -> HELLO)
            val leftKey = leftRaw.trim().uppercase().replace(" ", "")
            val rightKey = rightRaw.trim().uppercase().replace(" ", "")

            println("DEBUG: Regex Split -> Left: '$leftRaw', Operator: '$operator', Right: '$rightRaw'")

            // 2. Resolve the left side: a cell reference becomes that cell's value
            val leftResolved = if (cellModels.containsKey(leftKey)) {
                val cachedValue = cellModels[leftKey]?.displayValue ?: ""
                println("DEBUG: Successfully found cell $leftKey with value: '$cachedValue'")
                cachedValue.replace("=", "").trim()
            } else {
                leftRaw.trim()
            }

            // 3. Resolve the right side: a cell reference becomes that cell's value
            val rightResolved = if (cellModels.containsKey(rightKey)) {
                val cachedValue = cellModels[rightKey]?.displayValue ?: ""
                println("DEBUG: Successfully found cell $rightKey with value: '$cachedValue'")
                cachedValue.replace("=", "").trim()
            } else {
                rightRaw.trim()
            }

            // 4. Sanitize values for comparison
            val leftValue = leftResolved.replace("\"", "").replace("'", "").trim()
            val rightValue = rightResolved.replace("\"", "").replace("'", "").trim()

            println("DEBUG: Sanitized values for comparison -> Left: '$leftValue', Right: '$rightValue'")

            // 5. Compare values
            val isLeftDate = isDateValid(leftValue)
            val isRightDate = isDateValid(rightValue)

            // A date on one side and a plain number on the other still compare numerically, the
            // date as its day serial.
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

    /**
     * Judges IFS conditions. TRUE and FALSE are literals; otherwise the operator is the first of
     * >=, <=, >, <, = that the text contains. Only the left side is looked up as a cell; the right
     * side stays literal. The whole text is uppercased first. Example: with 75 in A1, "A1>=90" is
     * false and a final "TRUE" pair matches.
     */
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

    // Turns typed formula text into the text shown in a cell
    fun evaluateFormula(formula: String, currentCell: String?): String {
        // Dispatch order matters. A bare reference returns its value and text without "=" returns
        // itself; then NOW, the text and date-part functions, TEXT, SUMIFS, IFS, COUNTIFS, EDATE
        // and HLOOKUP, MATCH, INDEX, XLOOKUP, VLOOKUP run before the self-reference check, and are
        // not subject to it. After it come EC.TEXT, EC.TOTEXT, whole-column expansion, EC.ADDDAYS,
        // EC.NETWORKDAYS, DATEDIF, EC, TODAY, the aggregates, AND, OR, IF and finally arithmetic.
        val trimmed = formula.trim()

        // A lone reference, with or without "=" and "$", returns the stored value directly, e.g.
        // "=$B$2" returns B2's displayValue and a missing cell returns "".
        if (trimmed.uppercase(Locale.ROOT).matches(Regex("^=?\\$?[A-Z]+\\$?[0-9]+$"))) {
            val cellKey = trimmed.replace("=", "").replace("$", "").uppercase(Locale.ROOT)
            return cellModels[cellKey]?.displayValue ?: ""
        }

        // Text typed without "=" is shown as is, minus double quotes.
        if (!trimmed.startsWith("=")) return trimmed.replace("\"", "")
        // f is uppercased and has no "=", so quoted text read from f is uppercase; SUMIFS, IFS and
        // COUNTIFS take their arguments from formula instead and keep the original case.
        val f = formula.trim().let { if (it.startsWith("=")) it.substring(1).trim() else it }.uppercase(Locale.ROOT)

        // A lone "=" gives an empty cell.
        if (f.isEmpty()) return ""

        // NOW()
        if (f == "NOW()" || f.startsWith("NOW(")) {
            // Uses the device time zone and includes hours and minutes; isDateValid still accepts
            // the result because the formatter ignores the trailing time.
            return try {
                val now = Date()
                SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(now)
            } catch (e: Exception) { "#VALUE!" }
        }

        // UPPER, LOWER, PROPER text functions
        Regex("""(?i)\b(UPPER|LOWER|PROPER)\s*\(\s*([^)]+)\s*\)""").find(f)?.let { m ->
            val fnName = m.groupValues[1].uppercase(Locale.US)
            // This pattern and the date-part one below search anywhere in f, so a formula
            // containing such a call is answered by that branch alone; the argument ends at the
            // first ")". A reference argument is replaced by its stored text, which keeps its
            // case, while a literal argument is already uppercase from f.
            var argStr = m.groupValues[2].trim().replace("\"", "").replace("'", "")

            if (argStr.uppercase(Locale.US).matches(Regex("\\$?[A-Z]+\\$?[0-9]+"))) {
                val refKey = argStr.replace("$", "").uppercase(Locale.US)
                argStr = cellModels[refKey]?.displayValue ?: ""
            }

            // Example: "=LOWER(B1)" with "Hello" in B1 gives "hello"; PROPER uppercases the first
            // character of each space-separated word.
            return when (fnName) {
                "UPPER" -> argStr.uppercase(Locale.US)
                "LOWER" -> argStr.lowercase(Locale.US)
                "PROPER" -> argStr.split(" ").joinToString(" ") { it.replaceFirstChar { char -> char.uppercase() } }
                else -> "#VALUE!"
            }
        }

        // DAY, MONTH, YEAR date parts functions
        Regex("""(?i)\b(DAY|MONTH|YEAR)\s*\(\s*([^)]+)\s*\)""").find(f)?.let { m ->
            val fnName = m.groupValues[1].uppercase(Locale.US)
            // Arguments resolve the same way as for the text functions; an empty value gives
            // "#VALUE!".
            var argStr = m.groupValues[2].trim().replace("\"", "").replace("'", "")

            if (argStr.uppercase(Locale.US).matches(Regex("\\$?[A-Z]+\\$?[0-9]+"))) {
                val refKey = argStr.replace("$", "").uppercase(Locale.US)
                argStr = cellModels[refKey]?.displayValue ?: ""
            }

            if (argStr.isEmpty()) return "#VALUE!"
            try {
                // Only the part before the first space is parsed
                val cleanRaw = argStr.split(" ")[0]
                val parsedDate = SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(cleanRaw)
                if (parsedDate == null) return "#VALUE!"
                // The parser is a fresh lenient SimpleDateFormat, so "31/02/2024" rolls into
                // March. Parser and calendar share the device time zone, so the fields match the
                // text: "=YEAR(A1)" with "15/03/2024" in A1 gives "2024".
                val cal = Calendar.getInstance().apply { time = parsedDate }
                return when (fnName) {
                    "DAY" -> cal.get(Calendar.DAY_OF_MONTH).toString()
                    "MONTH" -> (cal.get(Calendar.MONTH) + 1).toString()
                    "YEAR" -> cal.get(Calendar.YEAR).toString()
                    else -> "#VALUE!"
                }
            } catch (e: Exception) { return "#VALUE!" }
        }

        if (f.startsWith("TEXT(")) {
            // Only a formula that starts with TEXT( reaches here. The value is formatted with a
            // DecimalFormat pattern: TEXT(A1,"0.00") with 3.14159 in A1 gives "3.14". The value
            // may be a reference, where a missing cell counts as "0", or an expression evaluated
            // recursively.
            val textMatch = Regex("""(?i)\bTEXT\s*\(\s*([^,]+)\s*,\s*([^)]+)\s*\)""").find(f)
            if (textMatch != null) {
                val valRaw = textMatch.groupValues[1].trim().replace("\"", "").replace("'", "")
                val maskRaw = textMatch.groupValues[2].trim().replace("\"", "").replace("'", "")

                val evalInput = if (valRaw.uppercase(Locale.US).matches(Regex("\\$?[A-Z]+\\$?[0-9]+"))) {
                    val refKey = valRaw.replace("$", "").uppercase(Locale.US)
                    cellModels[refKey]?.displayValue ?: "0"
                } else {
                    evaluateFormula("=$valRaw", currentCell)
                }

                // A non-numeric value returns "#VALUE!" text that also shows the raw and evaluated
                // inputs.
                val rawNum = evalInput.trim().toDoubleOrNull()
                    ?: return "#VALUE! [DEBUG: '$valRaw' evaluated to non-numeric '$evalInput']"

                try {
                    val formatter = DecimalFormat(maskRaw, DecimalFormatSymbols(Locale.US))
                    return formatter.format(rawNum)
                } catch (e: Exception) {
                    return "$evalInput [DEBUG: Pattern '$maskRaw' failed. Check mask constraints]"
                }
            }
        }


        // SUMIFS(criteria_range1, criteria1, [ranges, criteria...])
        if (f.startsWith("SUMIFS(")) {
            // Arguments come from the original formula, between the first "(" and the last
            // character. Commas inside quotes of either kind or inside parentheses do not split,
            // and the quote characters stay in the pieces.
            val args = formula.substringAfter("(").dropLast(1)
            val splitArgs = ArrayList<String>()
            var cur = StringBuilder()
            var inQuotes = false
            var depth = 0
            for (c in args) {
                if (c == '"' || c == '\'') inQuotes = !inQuotes
                else if (c == '(' && !inQuotes) depth++
                else if (c == ')' && !inQuotes) depth--
                else if (c == ',' && !inQuotes && depth == 0) {
                    splitArgs.add(cur.toString().trim())
                    cur = StringBuilder()
                    continue
                }
                cur.append(c)
            }
            if (cur.isNotEmpty()) splitArgs.add(cur.toString().trim())
            // evaluateSumIfs reads the first argument as the cells to add and the rest as range
            // and criterion pairs.
            return evaluateSumIfs(splitArgs)
        }

        // IFS(condition1, value1, condition2, value2, true, default)
        if (f.startsWith("IFS(")) {
            val args = formula.substringAfter("(").dropLast(1)
            val splitArgs = ArrayList<String>()
            var cur = StringBuilder()
            var inQuotes = false
            var depth = 0
            for (c in args) {
                if (c == '"' || c == '\'') inQuotes = !inQuotes
                else if (c == '(' && !inQuotes) depth++
                else if (c == ')' && !inQuotes) depth--
                else if (c == ',' && !inQuotes && depth == 0) {
                    splitArgs.add(cur.toString().trim())
                    cur = StringBuilder()
                    continue
                }
                cur.append(c)
            }
            if (cur.isNotEmpty()) splitArgs.add(cur.toString().trim())
            return evaluateIfs(splitArgs)
        }

        // COUNTIFS(criteria_range1, criteria1, [ranges, criteria...])
        if (f.startsWith("COUNTIFS(")) {
            val args = formula.substringAfter("(").dropLast(1)
            val splitArgs = ArrayList<String>()
            var cur = StringBuilder()
            var inQuotes = false
            var depth = 0
            for (c in args) {
                if (c == '"' || c == '\'') inQuotes = !inQuotes
                else if (c == '(' && !inQuotes) depth++
                else if (c == ')' && !inQuotes) depth--
                else if (c == ',' && !inQuotes && depth == 0) {
                    splitArgs.add(cur.toString().trim())
                    cur = StringBuilder()
                    continue
                }
                cur.append(c)
            }
            if (cur.isNotEmpty()) splitArgs.add(cur.toString().trim())
            
            // COUNTIFS needs complete range and criterion pairs.
            if (splitArgs.size < 2 || splitArgs.size % 2 != 0) return "#VALUE!"
            return countIfs(splitArgs)
        }

        // EDATE(start_date, months) - add months to a date
        if (f.startsWith("EDATE(")) {
            // Arguments split on every comma and are each evaluated, so they can be references,
            // numbers or nested expressions.
            val args = f.substringAfter("(").dropLast(1).split(",")
            if (args.size < 2) return "#VALUE!"

            val evalStart = evaluateFormula("=" + args[0], currentCell)
            val evalMonthsStr = evaluateFormula("=" + args[1], currentCell)

            var baseDateStr = evalStart.trim().replace("\"", "").replace("'", "")
            // Fractional months are truncated toward zero, e.g. 2.9 adds 2 months.
            val addMonths = evalMonthsStr.trim().replace("\"", "").replace("'", "").toDoubleOrNull()?.toInt() ?: return "#VALUE!"

            val baseDateUpper = baseDateStr.uppercase(Locale.US)
            val isEC = baseDateUpper.contains("E.C.") || baseDateUpper.contains("ዓ.ም.")
            val useAmharic = baseDateUpper.contains("ዓ.ም.")
            // Month 13 exists only in the Ethiopian calendar, so such a date takes the Ethiopian
            // path even without a suffix.
            val hasPagume = baseDateUpper.replace("E.C.", "").replace("ዓ.ም.", "").trim()
                .split("/").getOrNull(1)?.toIntOrNull() == 13

            // For Gregorian dates, day serial 0 (01/01/1970 or unreadable text) gives "#VALUE!".
            // Calendar.add clamps to the end of a shorter month: 31/01/2024 plus one month gives
            // 29/02/2024.
            if (!isEC && !hasPagume) {
                val baseTimestamp = if (isDateValid(baseDateUpper)) parseDate(baseDateUpper) else baseDateUpper.toDoubleOrNull() ?: 0.0
                if (baseTimestamp == 0.0) return "#VALUE!"
                val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                cal.timeInMillis = (baseTimestamp * 86400000L).toLong()
                cal.add(Calendar.MONTH, addMonths)
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                return sdf.format(cal.time)
            } else {
                return shiftEthiopianDate(baseDateUpper, addMonths, useAmharic)
            }
        }

        // HLOOKUP(lookup_value, table_array, row_index)
        if (f.startsWith("HLOOKUP(")) {
            // Plain comma split; the row index becomes 1 when it is not an integer. The target
            // keeps the uppercase of f, and hLookup ignores case.
            val args = f.substringAfter("(").dropLast(1).split(",").map { it.trim() }
            if (args.size < 3) return "#VALUE!"
            val targetValue = args[0].replace("\"", "")
            val tableArray = args[1]
            val rowIndex = args[2].toIntOrNull() ?: 1

            return hLookup(rowIndex, targetValue, tableArray)
        }

        // MATCH(lookup_value, lookup_array, [match_type])
        if (f.startsWith("MATCH(")) {
            val args = f.substringAfter("(").dropLast(1).split(",").map { it.trim() }
            if (args.size < 2) return "#VALUE!"

            val valStr = args[0].replace("\"", "").replace("'", "")
            val rangeStr = args[1]

            // The match type is read but not used
            if (args.size >= 3) args[2].toIntOrNull()

            // A -1 from evaluateMatch means no match.
            val matchedRow = evaluateMatch(valStr, rangeStr)
            if (matchedRow == -1) return "#N/A"
            return "$matchedRow"
        }

        // INDEX(range, row_num, [col_num])
        if (f.startsWith("INDEX(")) {
            // The split pattern skips commas followed by a ")" with no "(" before it, i.e. commas
            // inside a parenthesized argument. The row argument is evaluated, so it may be a
            // reference or an expression; a column argument is not read. Example: INDEX(B2:B10,3)
            // returns B4's value.
            val args = f.substringAfter("(").dropLast(1).split(Regex(",(?![^(]*\\))")).map { it.trim() }
            if (args.size < 2) return "#VALUE!"

            val rangeStr = args[0]

            val rowEvaluated = evaluateFormula("=" + args[1], currentCell).trim()
            val targetRow = rowEvaluated.toIntOrNull() ?: return "#VALUE!"

            if (targetRow <= 0) return "#VALUE!"

            return indexCellValue(targetRow, rangeStr)
        }

        // XLOOKUP(lookup_value, lookup_array, return_array, [if_not_found])
        if (f.startsWith("XLOOKUP(")) {
            val args = f.substringAfter("(").dropLast(1).split(Regex(",(?![^(]*\\))")).map { it.trim() }
            if (args.size < 3) return "#VALUE!"

            val lookupValue = args[0].replace("\"", "").replace("'", "")
            val lookupRange = args[1]
            val returnRange = args[2]

            return evaluateLookup(lookupValue, lookupRange, returnRange)
        }

        // VLOOKUP(lookup_value, table_array, col_index_num)
        if (f.startsWith("VLOOKUP(")) {
            // Same argument handling as HLOOKUP, with the column index defaulting to 1.
            val args = f.substringAfter("(").dropLast(1).split(",").map { it.trim() }
            if (args.size < 3) return "#VALUE!"
            val targetValue = args[0].replace("\"", "")
            val tableArray = args[1]
            val colIndex = args[2].toIntOrNull() ?: 1

            return evaluateVLookup(colIndex, targetValue, tableArray)
        }

        // Circular Dependency Check
        if (currentCell != null && Regex("(?<![A-Za-z$])\\$?${currentCell.filter { it.isLetter() }}\\$?${currentCell.filter { it.isDigit() }}(?!\\d)").containsMatchIn(f)) {
            return "#CIRCULAR!"
        }

        // Ethiopian Date: EC.TEXT(date_cell, flag)
        if (f.startsWith("EC.TEXT(")) {
            val args = f.substringAfter("(").dropLast(1)
            if (args.isEmpty()) return "#VALUE!"
            val splitArgs = args.split(",")
            val ref = splitArgs[0].trim()
            // The second argument defaults to false, which gives the Latin era suffix.
            val flag = splitArgs.getOrNull(1)?.trim()?.toBooleanStrictOrNull() ?: false

            val evalDateStr = evaluateFormula("=$ref", currentCell)
            // The date may be Gregorian date text or a day serial; 0 counts as missing.
            val date: Double = if (isDateValid(evalDateStr)) parseDate(evalDateStr) else evalDateStr.toDoubleOrNull() ?: 0.0

            if (date == 0.0) return "#VALUE!"
            return formatEthiopianDate(date, flag)
        }

        // Ethiopian Date Normalizer: EC.TOTEXT(date_cell)
        if (f.startsWith("EC.TOTEXT(")) {
            val args = f.substringAfter("(").dropLast(1)
            // The argument is evaluated first, so a reference yields its stored Ethiopian date
            // text.
            val evaluated = evaluateFormula("=$args", currentCell).trim().replace("\"", "").replace("'", "")
            return normalizeEthiopianDate(evaluated)
        }

        // Expand single-column ranges like A:A to A1:A1000
        var expandedCols = Regex("([A-Z]+):([A-Z]+)").replace(f) { mr ->
            val startColumn = mr.groupValues[1]
            val endColumn = mr.groupValues[2]
            if (startColumn == endColumn) {
                "${startColumn}1:${startColumn}1000"
            } else {
                mr.value // Keep multi-column ranges as-is
            }
        }

        // EC.ADDDAYS(date, days)
        if (expandedCols.startsWith("EC.ADDDAYS(")) {
            // Adds days to a date and keeps its calendar: Ethiopian input is read by
            // parseEthiopianDate and written back with month names by formatEthiopianDate(Double,
            // Boolean). Example: "01/01/2016 E.C." plus 10 is serial 19622, day 265 of 2023, which
            // is 10 days past the start 255 and prints as day 11 of the first month, 2016.
            val args = expandedCols.substringAfter("(").dropLast(1).split(",")
            if (args.size < 2) return "#VALUE!"
            
            val evalDateStr = evaluateFormula("=" + args[0], currentCell)
            val evalDaysStr = evaluateFormula("=" + args[1], currentCell)
            
            val dateStr = evalDateStr.trim().replace("\"", "").replace("'", "")
            // The day count may be fractional or negative.
            val addDays = evalDaysStr.trim().replace("\"", "").replace("'", "").toDoubleOrNull() ?: return "#VALUE!"
            
            val dateUpper = dateStr.uppercase(Locale.US)
            val isEC = dateUpper.contains("E.C.") || dateUpper.contains("ዓ.ም.")
            val useAmharic = dateUpper.contains("ዓ.ም.")
            
            val baseDateValue = if (isEC) {
                parseEthiopianDate(dateUpper)
            } else if (isDateValid(dateUpper)) {
                parseDate(dateUpper)
            } else {
                dateUpper.toDoubleOrNull() ?: 0.0
            }
            
            if (baseDateValue == 0.0) return "#VALUE!"
            
            val resultValue = baseDateValue + addDays
            return if (isEC) {
                formatEthiopianDate(resultValue, useAmharic)
            } else {
                val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                cal.timeInMillis = (resultValue * 86400000L).toLong()
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                sdf.format(cal.time)
            }
        }

        // EC.NETWORKDAYS(start_date, end_date)
        if (expandedCols.startsWith("EC.NETWORKDAYS(")) {
            // Counts Monday-to-Friday days from start to end inclusive, in either order, leaving
            // out days whose Ethiopian "dd/MM" key is in fixedHolidays. Example: 12/09/2023, a
            // Tuesday, to 15/09/2023, a Friday, have keys 01/01 to 04/01; "01/01" is in the set,
            // so the result is 3.
            val args = expandedCols.substringAfter("(").dropLast(1).split(",")
            if (args.size < 2) return "#VALUE!"
            
            val evalStart = evaluateFormula("=" + args[0], currentCell)
            val evalEnd = evaluateFormula("=" + args[1], currentCell)
            
            // Operands go through parseCellOperand and are truncated to whole days; 0 means
            // unreadable.
            val startTs = parseCellOperand(this, evalStart).toInt()
            val endTs = parseCellOperand(this, evalEnd).toInt()
            
            if (startTs == 0 || endTs == 0) return "#VALUE!"
            
            val start = Math.min(startTs, endTs)
            val end = Math.max(startTs, endTs)
            
            var count = 0
            val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            for (ts in start..end) {
                cal.timeInMillis = ts.toLong() * 86400000L
                val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK)
                val isWeekend = dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY
                
                if (!isWeekend) {
                    // Build the Ethiopian "dd/MM" key and skip the fixed holidays
                    val gYear = cal.get(Calendar.YEAR)
                    val gMonth = cal.get(Calendar.MONTH) + 1
                    val gDay = cal.get(Calendar.DAY_OF_MONTH)
                    
                    val isLeap = (gYear % 4 == 0 && gYear % 100 != 0) || (gYear % 400 == 0)
                    val isEthiopianLeap = (gYear - 7) % 4 == 0
                    
                    val monthDays = intArrayOf(0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
                    if (isLeap) monthDays[2] = 29
                    
                    var doy = gDay
                    for (m in 1 until gMonth) doy += monthDays[m]
                    
                    val isNextLeap = ((gYear + 1) % 4 == 0 && (gYear + 1) % 100 != 0) || ((gYear + 1) % 400 == 0)
                    // Same start-day rule as formatEthiopianDate(Double, Boolean).
                    val offset = if (isLeap && isEthiopianLeap) 256 else if (isLeap || isNextLeap) 255 else 254
                    
                    val prevLeap = (gYear - 1) % 4 == 0 && (gYear - 1) % 100 != 0 || (gYear - 1) % 400 == 0
                    // Days before the offset are counted from the previous year's offset
                    val finalOffset = if (doy < offset) {
                         if (prevLeap || isLeap) 255 else 254
                    } else offset
                    
                    // Before the start day, the previous year's length is added so the offset
                    // counts from last year's start.
                    val adjDoy = if (doy < offset) doy + (if (prevLeap) 366 else 365) else doy
                    val ecDoy = adjDoy - finalOffset
                    
                    val ecMonth = (ecDoy / 30) + 1
                    val ecDay = (ecDoy % 30) + 1
                    
                    val dateKey = String.format(Locale.US, "%02d/%02d", ecDay, ecMonth)
                    if (!fixedHolidays.contains(dateKey)) {
                        count++
                    }
                }
            }
            return count.toString()
        }

        // DATEDIF(start_date, end_date, unit)
        if (expandedCols.startsWith("DATEDIF(")) {
            // Arguments split on every comma; the start and end are evaluated and the unit is read
            // as text.
            val args = expandedCols.substringAfter("(").dropLast(1).split(",")
            if (args.size < 3) return "#VALUE!"
            
            val evalStart = evaluateFormula("=" + args[0], currentCell)
            val evalEnd = evaluateFormula("=" + args[1], currentCell)
            val unit = args[2].trim().replace("\"", "").replace("'", "").uppercase(Locale.ROOT)
            
            val startTs = parseCellOperandStripped(this, evalStart)
            val endTs = parseCellOperandStripped(this, evalEnd)
            
            if (startTs == 0.0 || endTs == 0.0) return "#VALUE!"
            
            // "D" gives whole days, truncated; "M" and "Y" divide by average month and year
            // lengths and round. Example: 01/01/2024 to 01/07/2024 is 182 days, which is 5.98
            // months giving "6" and 0.498 years giving "0". An end before the start gives a
            // negative result.
            val diff = endTs - startTs
            return when (unit) {
                "D" -> diff.toInt().toString()
                "M" -> Math.round(diff / 30.4375).toInt().toString()
                "Y" -> Math.round(diff / 365.25).toInt().toString()
                else -> "#VALUE!"
            }
        }

        // EC(parameter) - Ethiopian Calendar
        if (expandedCols.startsWith("EC(")) {
            // Converts a Gregorian date or day serial with the companion formatter, e.g.
            // "12/09/2023" in A1 gives "01/01/2016 E.C.".
            val arg = expandedCols.substringAfter("(").dropLast(1)
            if (arg.isEmpty()) return "#VALUE!"

            val processed = evaluateFormula("=$arg", currentCell)

            val timestamp: Double = if (isDateValid(processed)) parseDate(processed) else processed.toDoubleOrNull() ?: 0.0

            if (timestamp == 0.0) return "#VALUE!"
            return formatEthiopianDate(timestamp)
        }

        // The current date comes from the device time zone and locale. When the formula is just
        // TODAY() with an optional +n or -n, the date string is the result; otherwise the
        // substituted text continues to the branches below.
        if (expandedCols.contains("TODAY()", ignoreCase = true)) {
            // Replace "TODAY()" with the current date in format dd/MM/yyyy
            val todayDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val calendar = Calendar.getInstance()

            // Check if TODAY() has an addition or subtraction sign (e.g. TODAY()+1 or TODAY()-1)
            if (expandedCols.contains("TODAY()+") || expandedCols.contains("TODAY()-")) {
                val isAddition = expandedCols.contains("+")
                val sign = if (isAddition) "+" else "-"
                val afterProcess = expandedCols.substringAfter(sign)
                val daysStr = afterProcess.takeWhile { it.isDigit() }
                // Only the digits right after the sign are taken, so TODAY()+7 moves the date 7
                // days.
                val days = daysStr.toIntOrNull() ?: 0

                // Apply the addition or subtraction
                calendar.add(Calendar.DAY_OF_YEAR, if (isAddition) days else -days)

                val originalFormula = "TODAY()$sign$daysStr"
                val todayDateString = todayDateFormat.format(calendar.time)
                expandedCols = expandedCols.replace(originalFormula, todayDateString, ignoreCase = true)

                val datePattern = Pattern.compile("\\d{1,2}/\\d{1,2}/\\d{4}")
                if (datePattern.matcher(expandedCols).matches()) return expandedCols
            } else {
                // Simple TODAY()
                val todayDateString = todayDateFormat.format(calendar.time)
                expandedCols = expandedCols.replace("TODAY()", todayDateString, ignoreCase = true)
                val datePattern = Pattern.compile("\\d{1,2}/\\d{1,2}/\\d{4}")
                if (datePattern.matcher(expandedCols).matches()) return expandedCols
            }
        }

        return try {
            // Aggregate functions share one evaluator
            for ((prefix, name) in mapOf("SUM(" to "SUM", "AVERAGE(" to "AVERAGE", "MAX(" to "MAX", "MIN(" to "MIN", "COUNT(" to "COUNT", "CONCAT(" to "CONCAT", "COUNTA(" to "COUNTA", "RANK(" to "RANK", "SUMIF(" to "SUMIF", "COUNTIF(" to "COUNTIF", "PRODUCT(" to "PRODUCT")) {
                if (expandedCols.startsWith(prefix)) {
                    return evaluateFunction(expandedCols.substringAfter("(").dropLast(1), name, currentCell)
                }
            }

            when {
                // LOGICAL FUNCTIONS
                (expandedCols.startsWith("AND(") || expandedCols.startsWith("OR(")) -> {
                    // Each top-level argument is judged by evaluateCondition, and the answer is
                    // "TRUE" or "FALSE".
                    val isAnd = expandedCols.startsWith("AND(")
                    val args = splitTopLevelArguments(expandedCols.substringAfter("(").dropLast(1))
                    val results = args.map { evaluateCondition(it) }
                    val finalVal = if (isAnd) results.all { it } else results.any { it }
                    finalVal.toString().uppercase(Locale.ROOT)
                }

                expandedCols.startsWith("IF(") -> {
                    val args = splitTopLevelArguments(expandedCols.substringAfter("(").dropLast(1))
                    // IF needs a condition and both results.
                    if (args.size < 3) return "#VALUE!"
                    val condition = args[0]
                    
                    // Evaluate the condition as a formula first
                    val condValResult = evaluateFormula("=$condition", currentCell)
                    // A nested AND, OR or a reference holding TRUE or FALSE decides directly; any
                    // other text is handed to evaluateCondition.
                    val isTrue = if (condValResult.equals("TRUE", ignoreCase = true)) true
                    else if (condValResult.equals("FALSE", ignoreCase = true)) false
                    else evaluateCondition(condition) // Fallback to evaluateCondition

                    val result = if (isTrue) args[1] else args[2]

                    // Arguments come from the uppercased text, so a literal result such as "Big"
                    // comes out as "BIG".
                    val cleanResult = result.trim().replace("\"", "").replace("'", "")
                    
                    // If the result contains cell references or math, evaluate it
                    return if (result.any { it in "+-*/%" } || Pattern.compile("[A-Z]+\\d+").matcher(result.uppercase(Locale.ROOT)).find() || result.contains("(")) {
                        evaluateFormula("=$cleanResult", currentCell)
                    } else {
                        cleanResult
                    }
                }

                else -> {

                    // Math: Regular operations and other cell references
                    var hasDate = false
                    val refs = Regex("\\$?[A-Z]+\\$?[0-9]+").findAll(expandedCols)
                    var refAdjustedFormula = expandedCols
                    refs.forEach { mr ->
                        val ref = mr.value
                        val cleanRef = ref.replace("$", "")
                        val value = cellModels[cleanRef]?.displayValue ?: "0"
                        refAdjustedFormula = refAdjustedFormula.replace(ref, value)
                    }

                    // Now resolve actual cell references
                    val resolvedFormula = Regex("\\$?[A-Z]+\\$?[0-9]+").replace(expandedCols) { mr ->
                        val ref = mr.value
                        val cleanRef = ref.replace("$", "")
                        val cellRaw = cellModels[cleanRef]?.displayValue ?: "0"
                        val actualVal = if (isDateValid(cellRaw)) {
                            hasDate = true
                            parseDate(cellRaw).toString()
                        } else cellRaw
                        actualVal
                    }

                    // Handle Percentage (5% -> 0.05)
                    val finalMathString = if (resolvedFormula.contains("%")) {
                        Regex("(\\d+\\.?\\d*)%").replace(resolvedFormula) { mr ->
                            val rawNum = mr.groupValues[1]
                            (rawNum.toDouble() / 100.0).toString()
                        }
                    } else resolvedFormula

                    val resultVal = evaluateMath(finalMathString)

                    // With a date operand, a non-numeric result gives "#VALUE!".
                    if (hasDate) {
                        val cleanIn = resultVal.toDoubleOrNull() ?: return "#VALUE!"
                        formatDate(cleanIn)
                    } else resultVal
                }
            }
        } catch (e: Exception) {
            // Messages that start with "#" pass through as error codes; anything else becomes
            // "#VALUE!".
            e.message?.takeIf { it.startsWith("#") } ?: "#VALUE!"
        }
    }

    /** Auto-expand SUM range: active cell B5 → scan upward, then leftward, for numeric cells */
    fun autoSumRange(): String {
        // Works from the active cell's reference, so it returns "" when no cell is active or its
        // tag has no letter or row.
        val cell = activeCellInput ?: return ""
        val cellRef = cell.tag.toString() // e.g., "B5"

        val colStr = cellRef.filter { it.isLetter() }
        val col = colStr.getOrNull(0) ?: return ""
        val rowStr = cellRef.filter { it.isDigit() }
        val currentRow = rowStr.toIntOrNull() ?: return ""

        val aboveRow = currentRow - 1
        val aboveValue = cellModels["$col$aboveRow"]?.displayValue ?: ""
        // Upward scan: from the row above, extend while cells hold numbers, stopping at row 1 or
        // the first blank or text cell. Example: active B5 with numbers in B2..B4 and text in B1
        // gives "B2:B4"; a lone number in B4 gives "B4".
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

        // The leftward scan runs only when the cell above is blank or not a number, and works the
        // same way along the row.
        if (col > 'A') {
            val startLeftCol = col - 1
            val cRef = "$startLeftCol$currentRow"
            val model = cellModels[cRef]
            val v = model?.displayValue ?: ""
            if (v.isNotEmpty() && v.toDoubleOrNull() != null) {
                var leftCol = startLeftCol
                while (leftCol > 'A') {
                    val nextLeftCol = leftCol - 1
                    val nextRef = "$nextLeftCol$currentRow"
                    val nextModel = cellModels[nextRef]
                    val nextValue = nextModel?.displayValue ?: ""
                    if (nextValue.isEmpty() || nextValue.toDoubleOrNull() == null) break
                    leftCol = nextLeftCol
                }
                // The row is appended afterwards: one cell gives "C" + "3", several give "B3:C" +
                // "3", i.e. "B3:C3".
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
        // Only cells holding numbers are returned; blanks and text are skipped, which is why COUNT
        // counts numbers only.
        val parts = rangeStr.split(":")
        // A single cell is a range of one.
        if (parts.size < 2) return if (parts[0].any { it.isLetter() } && parts[0].any { it.isDigit() }) getRangeValues("$rangeStr:$rangeStr") else emptyList()

        // Only the first letter of each end is used and cells are read column by column; an end
        // without letters or digits throws, which evaluateFunction turns into "#REF!".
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

    /**
     * Counts positions where each range meets its criterion. Ranges come from expandCellRange and
     * must have equal sizes, otherwise "#VALUE!". Example: COUNTIFS(A1:A3,">1",B1:B3,"x") with 1,
     * 2, 3 in A and x, y, x in B matches only position 3 and gives "1".
     */
    fun countIfs(args: ArrayList<String>): String {
        return try {
            val rangesToExpand = mutableListOf<List<String>>()
            val criteriaList = mutableListOf<String>()
            var expectedSize = -1

            // Even indices are ranges and the next argument is their criterion; the caller already
            // checked that the count is even.
            for (i in 0 until args.size step 2) {
                val rangeRaw = args[i].replace("$", "").trim()
                val criteriaRaw = args[i+1].trim()

                val criteria = if (criteriaRaw.startsWith("\"") && criteriaRaw.endsWith("\"")) {
                    criteriaRaw.substring(1, criteriaRaw.length - 1)
                } else {
                    // The label passed as the current cell does not look like a cell reference, so
                    // the self-reference check does not fire on criteria.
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
                    // This goes through the single-reference path of evaluateFormula and returns
                    // the stored value.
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
     * found [rowIndex] - 1 rows below the matching cell.
     */
    fun hLookup(rowIndex: Int, target: String, sourceRangeRaw: String): String {
        // The target may name a cell, whose value is then searched for. Only the first letter of
        // each end is used. Example: HLOOKUP("QTY",A1:D3,3) with "Qty" in C1 returns C3's value; a
        // row index of 1 returns the matched cell itself.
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
                    return cellModels["$col${startRow + rowIndex - 1}"]?.displayValue ?: ""
                }
            }
        } catch (e: Exception) { return "#REF!" }
        return "#N/A"
    }
    fun evaluateIfs(args: ArrayList<String>): String {
        return try {
            // Arguments keep the case of the typed formula, so results keep their case, unlike IF.
            // With no condition met the result is "#N/A".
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
    /**
     * Walks down the first column of the range: INDEX(B2:B10,3) reads B4. The end's column letters
     * are ignored; a start without digits begins at row 1 and an end without digits sets no limit.
     * A row past the end gives "#REF!", e.g. row 10 of B2:B10 is B11.
     */
    fun indexCellValue(rowNumber: Int, rangeRef: String): String {
        try {
            val refRaw = rangeRef.replace("$", "")
            val refParts = refRaw.split(":")
            if (refParts.size < 2) return "#VALUE!"

            val startCellRaw = refParts[0]
            val colPart = startCellRaw.filter { it.isLetter() }
            val rowPart = startCellRaw.filter { it.isDigit() }
            val startRow = if (rowPart.isEmpty()) 1 else rowPart.toInt()
            val startCol = colPart

            val endCellRaw = refParts[1]
            val endRow = endCellRaw.filter { it.isDigit() }.takeIf { it.isNotEmpty() }?.toInt()

            val targetRow = startRow + rowNumber - 1

            if (endRow != null && targetRow > endRow) return "#REF!"

            return cellModels[startCol + targetRow]?.displayValue ?: ""
        } catch(e: Exception) {
            return "#VALUE!"
        }
    }

    // Returns the 1-based position within a single-column range of the first cell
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
                // A "#VALUE!" lookup is logged and then still searched for as text.
                Log.e("FormulaDebug",
                    "CRITICAL: Parent parser sent #VALUE! down to MATCH. Check your formula argument parsing.")
            } else if (Pattern.compile("^[A-Za-z]+[0-9]+$").matcher(targetVal).matches()) {
                // The lookup value is a cell reference: use that cell's value instead
                cellModels[targetVal.uppercase(Locale.ROOT)]?.displayValue?.trim()?.let { targetVal = it }
            }
            targetVal = targetVal.replace("\"", "").replace("'", "")

            // Only single-column ranges are searched; others give -1. An end without digits, as in
            // "A:A", which reaches MATCH unexpanded, means rows up to 5000. Example:
            // MATCH("pear",A2:A6) with "Pear" in A4 gives 3.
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
                        return row - startRow + 1
                    }
                }
            }
            return -1
        } catch (e: Exception) {
            return -1
        }
    }

    /**
     * Pairs the tested range and the sum range by position, both expanded column by column, and
     * tests with checkCriterion. Example: SUMIF(A1:A3,">1",B1:B3) with 1, 2, 3 in A and 10, 20, 30
     * in B adds B2 and B3 and gives "50".
     */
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

    /**
     * The first argument is the range to add and the rest are range and criterion pairs, so the
     * count must be odd and at least 3, and each range must have as many cells as the sum range.
     * Values are read through evaluateFormula's single-reference path. Whole totals print as
     * integers and others through Double.toString, so 0.1 + 0.2 prints "0.30000000000000004"
     * instead of formatNumber's two-decimal form.
     */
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

            // i steps over the criteria ranges, each paired with the criterion right after it.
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

            return if (total % 1.0 == 0.0) total.toLong().toString() else total.toString()

        } catch (e: Exception) {
            return "#VALUE!"
        }
    }

    /**
     * Searches the first column of the range for the target, ignoring case, and returns the cell
     * colIndex - 1 columns to the right in that row: VLOOKUP("Kiwi",A2:C9,3) with "Kiwi" in A5
     * returns C5. A target naming a cell is replaced by that cell's value. Column letters are
     * single characters shifted by character code, and a parse error gives "#REF!".
     */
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

    /**
     * Finds the target's position in the lookup column and returns the cell at the same position
     * in the value column: XLOOKUP("Kiwi",A2:A9,D2:D9) with "Kiwi" in A5 is offset 3 and returns
     * D5. A start without digits means row 1 and an end without digits means row 5000; no match
     * gives "#N/A".
     */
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
            // totalRows is the last offset, so the loop covers lStart..lEnd inclusive.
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

    /**
     * Paints the row label and column header of a cell in the accent colour with white text. The
     * cell's index within its row is also the header's index, because both rows start with one
     * label cell. styleGrid restores the normal look.
     */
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

    /**
     * Clears earlier highlights with styleGrid, re-marks the active cell's headers, then paints
     * the cells the formula refers to. The range alternative comes first, so "A1:C3" is taken
     * whole rather than as two cells; ranges get light blue and single references highlightColor.
     * Function names such as SUM have no digits and are not matched.
     */
    fun highlightFormulaRange(formulaText: String) {
        // 1. Clean up all previous highlights
        styleGrid()
        activeCellInput?.let { highlightCell(it) }

        if (!formulaText.startsWith("=")) return

        val upperFormula = formulaText.uppercase()

        // 2. Regex to find standalone Cell Refs (A1) AND Ranges (A1:B5)
        // Group 1: Range pattern (e.g., A1:C5)
        // Group 2: Single Cell pattern (e.g., A1)
        val cellPattern = Regex("([A-Z]+\\d+:[A-Z]+\\d+)|([A-Z]+\\d+)")
        val matches = cellPattern.findAll(upperFormula)

        for (match in matches) {
            val value = match.value
            if (value.contains(":")) {
                // Handle Range
                val parts = value.split(":")
                val startCol = parts[0].filter { it.isLetter() }[0]
                val startRow = parts[0].filter { it.isDigit() }.toInt()
                val endCol = parts[1].filter { it.isLetter() }[0]
                val endRow = parts[1].filter { it.isDigit() }.toInt()

                for (colCode in startCol.code..endCol.code) {
                    val colChar = colCode.toChar()
                    for (row in startRow..endRow) {
                        val cellId = "$colChar$row"
                        excelGrid.findViewWithTag<View>(cellId)
                            ?.setBackgroundColor(Color.parseColor("#D1E9FF"))
                    }
                }
            } else {
                // Handle Single Cell (A1)
                excelGrid.findViewWithTag<View>(value)
                    ?.setBackgroundColor(Color.parseColor(highlightColor))
            }
        }
    }

    fun isDateValid(dateStr: String): Boolean {
        // Turns leniency off on the shared formatter, so "31/02/2024" fails, and parseDate keeps
        // that setting afterwards. The formatter reads only the leading date, so text with a
        // trailing time or era suffix, such as "01/01/2016 E.C.", still counts as valid.
        dateFormat.isLenient = false
        return try {
            dateFormat.parse(dateStr.trim())
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Callers that load data must fill cellModels after this call, since it empties them.
     * Afterwards excelGrid has rows + 1 children, each with columns + 1 views.
     */
    fun rebuildGrid(columns: Int, rows: Int) {
        // 1. Reset existing data and views, and keep the size that is built
        columnCount = columns
        rowCount = rows
        cellModels.clear()
        excelGrid.removeAllViews()
        activeCellInput = null

        // 2. Create the "Header + Columns" Frozen Row (Row 0)
        val headerRow = TableRow(this).apply {
            setBackgroundColor(Color.WHITE)
            tag = "FROZEN_ROW"
            // translationZ draws the header row above the data rows.
            translationZ = 10f
        }

        // First cell: Top-Left Corner (Empty)
        val corner = createHeaderCell(" ")
        corner.tag = "FROZEN_COLUMN" // Essential to keep it fixed on screen
        headerRow.addView(corner)

        // Add column labels (A, B, C...)
        for (j in 0 until columns) {
            val colLabel = createHeaderCell(columnName(j)) // Column Labels
            colLabel.tag = "FROZEN_COLUMN"
            headerRow.addView(colLabel)
        }
        excelGrid.addView(headerRow)

        // 3. Create Data Rows (Starting from Row 1)
        for (i in 1..rows) {
            val tr = TableRow(this)

            // First cell: Row Number (Frozen)
            val rowHeader = createHeaderCell(i.toString())
            rowHeader.tag = "FROZEN_COLUMN"
            tr.addView(rowHeader)

            // Add the actual editable cells
            for (j in 0 until columns) {
                val ref = "${columnName(j)}$i"
                tr.addView(createEditableCell(ref))
            }
            excelGrid.addView(tr)
        }
    }

    /**
     * Handles the two document requests. Export writes cellModels as the same JSON that
     * saveSpreadsheet stores; import reads such JSON, sizes the grid to at least 6 columns and 14
     * rows, rebuilds it and then fills the models and cell texts. Import errors are only printed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == exportRequestCode) {
                data.data?.let { uri ->
                    try {
                        val json = Gson().toJson(cellModels)
                        contentResolver.openOutputStream(uri)?.use { out ->
                            out.write(json.toByteArray())
                        }
                        Toast.makeText(this, "Exported Successfully", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        Toast.makeText(this, "Export Failed: ${e.message}", Toast.LENGTH_LONG).show()
                    }
                }
            }
            else if (requestCode == importRequestCode) {
                data.data?.let { uri ->
                    try {
                        // 1. Read the selected file
                        val inputStream: java.io.InputStream? = contentResolver.openInputStream(uri)
                        // This return leaves onActivityResult when the input stream can't be
                        // opened.
                        val jsonString = inputStream?.bufferedReader().use { it?.readText() } ?: return

                        val type = object : com.google.gson.reflect.TypeToken<MutableMap<String, CellModel>>() {}.type
                        val importedData: Map<String, CellModel> = Gson().fromJson(jsonString, type)

                        // 2. Scan entire JSON for max indices
                        // Defaults: at least 6 columns and 14 rows
                        var maxColIndex = 5  // Column 'F'
                        var maxRowIndex = 14 // Row 14

                        importedData.keys.forEach { tag ->
                            val colChar = tag.filter { it.isLetter() }
                            val rowStr = tag.filter { it.isDigit() }

                            // Convert 'A' -> 0, 'Z' -> 25
                            // Note: only the first letter of the column is used
                            val cIdx = colChar[0] - 'A'
                            val rIdx = rowStr.toInt() // rIdx is 1-based (1, 2, 3...)


                            // 3. Expand maxRowIndex and maxColIndex based on the most rows found
                            if (cIdx > maxColIndex) maxColIndex = cIdx
                            if (rIdx > maxRowIndex) maxRowIndex = rIdx
                        }

                        // 4. Expand the empty grid to found dimensions
                        // Column count is index + 1
                        rebuildGrid(maxColIndex + 1, maxRowIndex)

                        // 5. Clear and Fill Data Models
                        cellModels.clear()
                        cellModels.putAll(importedData)

                        // 6. View Refresh
                        cellModels.forEach { (id, model) ->
                            val tv = excelGrid.findViewWithTag<EditText>(id)
                            tv?.let {
                                it.setText(model.displayValue)
                            }
                        }
                        Toast.makeText(this, "Imported with ${maxColIndex + 1} columns", Toast.LENGTH_SHORT).show()
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Views are looked up before any listener or controller uses them, and the grid is built last,
     * from the "FILE_NAME" extra or as a fresh 6 x 30 sheet. The click listeners share one class
     * told apart by an integer code.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_formula_practice)
        applyTheme()

        excelGrid = findViewById(R.id.excelGrid)
        etFormulaBar = findViewById(R.id.etFormulaBar)
        keyboardRoot = findViewById<LinearLayout>(R.id.keyboardRoot)
        btnFileMenu = findViewById<ImageButton>(R.id.btnFileMenu)
        btnSubmit = findViewById<Button>(R.id.btnSubmit)
        formulaShortcutContainer = findViewById(R.id.formulaShortcutContainer)

        val verticalScroll = findViewById<ScrollView>(R.id.mainVerticalScroll)

        // Vertical scrolling reports to ScrollSyncListener with code 0; horizontal scrolling uses
        // code 1 further down.
        verticalScroll.setOnScrollChangeListener(ScrollSyncListener(this, 0))

        findViewById<ImageButton>(R.id.btn_minimize_to_content).setOnClickListener(FormulaPracticeClickListener(this, 1));
        findViewById<ImageButton>(R.id.btnShareImage).setOnClickListener(FormulaPracticeClickListener(this, 2));
        findViewById<ImageButton>(R.id.btnExportPdf).setOnClickListener(FormulaPracticeClickListener(this, 3));

        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = BackPressExitAction(this)
        )

        // 3. SETUP AMHARIC KEYBOARD CONTROLLER
        amharicController = KeyboardController(etFormulaBar)
        amharicController.attachListeners(keyboardRoot)
        amharicController.updateSuggestions()
        amharicController.amharicMode = true

        amharicController.onEnter = FormulaBarEnterAction(this)


        // The system keyboard stays hidden for the formula bar as well.
        etFormulaBar.showSoftInputOnFocus = false
        etFormulaBar.onFocusChangeListener =
            FocusChangeListener(0,
                this@FormulaPracticeActivity)

        val btnToggleMode: Button = findViewById(R.id.btnToggleMode)
        val numberContainer: LinearLayout = findViewById(R.id.numberContainer)
        val alphaSection: LinearLayout = findViewById(R.id.alphaContainer)
        val isNumeric = LaunchState() // State variable inside activity

        btnToggleMode.setOnClickListener(
            ToggleModeListener(
                isNumeric, this, numberContainer, alphaSection, btnToggleMode
            )
        )

        btnFileMenu.setOnClickListener(FormulaPracticeClickListener(this, 4))

        etFormulaBar.addTextChangedListener(FormulaBarTextWatcher(this));

        if (::formulaShortcutContainer.isInitialized) {
            // Each label becomes a button tagged with its own text, which lets the "$" button be
            // found by tag below.
            val operators = arrayOf("DEL", "SEL", "CLR", "FILL", "Σ", "$", "MAX", "MIN", "PRODUCT", "AVERAGE", "COPY")
            val functions = arrayOf(
                "SUM(", "SUMIF(", "IF(", "COUNTIF(",
                "AVERAGE(", "PRODUCT(", "MAX(", "MIN(",
                "COUNT(", "COUNTA(", "CONCAT(","RANK(",  "VLOOKUP(","HLOOKUP("
            )

            // 2. Clear existing buttons in your container
            formulaShortcutContainer.removeAllViews()

            // 3. Add Basic Operators first
            operators.forEach { op ->
                addShortcutButton(false, op)
            }

            // Click listener for the dollar button
            formulaShortcutContainer.findViewWithTag<View>("$")?.setOnClickListener(FormulaPracticeClickListener(this, 6))

            // 4. Add a Visual Divider
            val divider = View(this).apply {
                // The divider size is in raw pixels, 4 wide and 60 high, not dp.
                layoutParams = LinearLayout.LayoutParams(
                    4, 60
                ).apply { setMargins(20, 0, 20, 0); gravity = Gravity.CENTER_VERTICAL }
                setBackgroundColor(android.graphics.Color.parseColor("#CCCCCC"))
            }
            formulaShortcutContainer.addView(divider)

            // 5. Add the 14 Special Functions
            functions.forEach { func ->
                addShortcutButton(true, func)
            }
        }

        val hScrollView = findViewById<HorizontalScrollView>(R.id.h_scroll)
        hScrollView.setOnScrollChangeListener(ScrollSyncListener(this, 1))

        val fileName = intent.getStringExtra("FILE_NAME")
        // loadSavedGrid builds its own grid, so the default grid is only made when no file name is
        // given.
        if (!fileName.isNullOrEmpty()) {
            loadSavedGrid(fileName)
        } else {
            // If no file is provided, start a fresh 6x30 grid
            rebuildGrid(6, 30)
        }


        btnSubmit.setOnClickListener(FormulaPracticeClickListener(this, 5));
    }






    /**
     * Re-evaluates each stored formula once, in insertion order. References read stored values, so
     * a formula that depends on a cell stored later sees that cell's previous value until the next
     * pass. Plain values, whose formula is empty, are left alone.
     */
    fun recalculateAll() {
        // Guards against re-entrant recalculation
        if (isRecalculating) return
        isRecalculating = true
        try {
            cellModels.forEach { (id, model) ->
                if (model.formula.startsWith("=")) {
                    val newResult = evaluateFormula(model.formula, id)
                    if (model.displayValue != newResult) {
                        model.displayValue = newResult
                        // A model whose cell has no view is still updated; return@forEach only
                        // skips the view update.
                        val tv = excelGrid.findViewWithTag<EditText>(id) ?: return@forEach
                        // Only update TV if it wasn't the one just edited (to keep cursor steady)
                        if (tv != activeCellInput) {
                            tv.setText(newResult)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Errors during recalculation are ignored
        }finally {
            isRecalculating = false
        }
    }






    // گرڈ کے پورے بارڈر کو نارمل بنانے کے لیے فنکشن
    fun styleGrid() {
        // Resets backgrounds across the grid: the header row, the row-number column and
        // frozen-tagged cells get the grey fill with black text, and editable cells other than the
        // active one get a drawable that turns yellow while focused. The layered drawables are
        // built once per call and set on all matching cells.
        val density = resources.displayMetrics.density
        val dividerWidth = (1 * density).toInt()

        val gridLine = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.parseColor("#DCDCDC"))
        }

        val borderNormal = LayerDrawable(arrayOf(
            gridLine,
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.WHITE)
            }
        )).apply {
            setLayerInset(1, 0, 0, dividerWidth, dividerWidth)
        }

        val borderSelected = LayerDrawable(arrayOf(
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.parseColor("#DCDCDC"))
            },
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.parseColor("#FFF9C4"))
            }
        )).apply {
            setLayerInset(1, 0, 0, dividerWidth, dividerWidth)
        }

        val borderRange = LayerDrawable(arrayOf(
            gridLine,
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.parseColor("#EEEEEE"))
            }
        )).apply {
            setLayerInset(1, 0, 0, dividerWidth, dividerWidth)
        }

        for (i in 0 until excelGrid.childCount) {
            val row = excelGrid.getChildAt(i) as? TableRow ?: continue
            val isHeaderRow = i == 0

            for (j in 0 until row.childCount) {
                val cell = row.getChildAt(j)
                val isHeaderCol = j == 0

                // The index checks and the tag checks cover the same header cells that rebuildGrid
                // creates.
                if (isHeaderRow || isHeaderCol || cell.tag == "FROZEN_COLUMN" || row.tag == "FROZEN_ROW") {
                    cell.background = borderRange
                    cell.setPadding(0, 0, 0, 0)
                    (cell as? TextView)?.setTextColor(Color.BLACK)
                }
                else if (cell is EditText && cell != activeCellInput) {
                    // A new state list per cell, showing the yellow layer while focused and the
                    // white one otherwise.
                    val interactiveDrawable = StateListDrawable()
                    interactiveDrawable.addState(intArrayOf(android.R.attr.state_focused), borderSelected)
                    interactiveDrawable.addState(intArrayOf(), borderNormal)

                    cell.background = interactiveDrawable
                    cell.setPadding(0, 0, 0, 0)
                }
            }
        }
    }



    /**
     * Starts over with an unnamed 6 x 30 sheet; rebuildGrid also clears the models.
     */
    fun createNewSpreadsheet() {
        currentFile = null
        activeCellInput = null
        etFormulaBar.setText("")

        rebuildGrid(6, 30)

        updateTitle()
        Toast.makeText(this, "New Spreadsheet Created", Toast.LENGTH_SHORT).show()
    }
    /**
     * Commits the active cell. Text starting with "=" is evaluated with the cell's own reference
     * as the current cell, so a direct self-reference shows "#CIRCULAR!"; the cell then shows the
     * result and the model keeps both result and formula. Other text is stored as its own value
     * with an empty formula.
     */
    private fun runFreeFormula() {
        val cell = activeCellInput ?: return
        val inputText = cell.text.toString().trim()
        val coord = cell.tag.toString()

        if (inputText.startsWith("=")) {
            val res = evaluateFormula(inputText, coord)
            cell.setText(res)
            cellModels[coord] = CellModel(res, inputText)

            // اگر فارمولا میں ٪ ہے تو ٪ والی قدروں پر ریجیکس چلائیں
            if (inputText.contains("%")) {
                val pRegex = "(\\d+\\.?\\d*)%".toRegex()
                pRegex.replace(inputText) { match -> match.value }
            }
        } else {
            cellModels[coord] = CellModel(inputText, "")
        }

        // ہر بار بارڈر صاف ستھرے کریں
        styleGrid()
    }

    // Commits the active cell: shows the result of its formula, then recalculates the other formula cells
    fun commitCellEdit() {
        runFreeFormula()
        recalculateAll()
    }

    /**
     * Writes cellModels as JSON under "file_" + name and adds the name to the "file_list" set in
     * the same preferences. The set from getStringSet is copied into a new HashSet before adding,
     * because the returned instance must not be modified. apply() writes asynchronously.
     */
    fun saveSpreadsheet(fileName: String) {
        val prefs = getSharedPreferences("SpreadsheetFiles", MODE_PRIVATE)
        val editor = prefs.edit()
        val dataJson = Gson().toJson(cellModels)

        // 1. فائل کا ڈیٹا محفوظ کریں
        editor.putString("file_$fileName", dataJson)

        // 2. لسٹ میں نام شامل کریں
        val currentList = HashSet<String>(prefs.getStringSet("file_list", LinkedHashSet<String>()) ?: LinkedHashSet<String>())
        currentList.add(fileName)
        editor.putStringSet("file_list", currentList)

        editor.apply()
        Toast.makeText(this, "Saved as $fileName", Toast.LENGTH_SHORT).show()
    }

    /**
     * The Save button gets no listener at creation and is wired in setOnShowListener, because the
     * default handler dismisses the dialog; this way an empty or taken name keeps it open with an
     * error. ".sheet" is appended when missing, e.g. "budget" becomes "budget.sheet", and that
     * final name is the one checked against "file_list".
     */
    fun showSaveAsDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_save_as, null)
        val inputLayout = view.findViewById<TextInputLayout>(R.id.saveAsInputLayout)
        val etFileName = view.findViewById<TextInputEditText>(R.id.etSaveAsFileName)

        // اگر فائل کا نام پہلے سے ہے تو اسے ایڈٹ باکس میں لکھ دیں
        currentFile?.let {
            etFileName.setText(it)
            etFileName.selectAll()
        }

        val builder = AlertDialog.Builder(this)
            .setTitle("Save As New File")
            .setView(view)
        builder.setPositiveButton("Save", null) // ہم اسے نیچے شو لسنر میں سیٹ کریں گے
        builder.setNegativeButton("Cancel", null)

        val dialog = builder.create()

        dialog.setOnShowListener {
            val saveBtn = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            saveBtn.setOnClickListener {
                val rawName = etFileName.text.toString().trim()

                // 1. ویلیڈیشن: چیک کریں کہ نام خالی تو نہیں
                if (rawName.isEmpty()) {
                    inputLayout.error = "File name cannot be empty!"
                    return@setOnClickListener
                }

                // 2. ایکسٹینشن چیک: کیا لکھتے وقت .sheet موجود ہے؟
                val finalFileName = if (rawName.endsWith(".sheet")) {
                    rawName
                } else {
                    "$rawName.sheet"
                }

                // 3. چیک کریں کہ کیا یہ فائل پہلے سے موجود ہے؟ (ڈپلیکیٹ سے بچنے کے لیے)
                val prefs = getSharedPreferences("SpreadsheetFiles", MODE_PRIVATE)
                val allFiles = prefs.getStringSet("file_list", mutableSetOf()) ?: mutableSetOf()

                if (allFiles.contains(finalFileName)) {
                    etFileName.error = "File already exists!"
                    return@setOnClickListener
                }

                // 4. سیو کریں اور اپ ڈیٹ کریں
                saveSpreadsheet(finalFileName)
                currentFile = finalFileName
                updateTitle()
                dialog.dismiss()
            }
        }

        dialog.show()
    }


    /**
     * In formula mode only, marks a referenced cell in purple once, with a haptic tick, and
     * records it in selectedCells.
     */
    fun highlightCell(view: View, coord: String) {
        if (!isFormulaMode) return
        if (!selectedCells.contains(coord)) {
            selectedCells.add(coord)
            view.setBackgroundColor(Color.parseColor("#D1C4E9"))
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        }
    }

    /**
     * Not focusable, so tapping a shortcut leaves focus where it was. Function buttons are bold in
     * the accent colour and CLR is red; the tag is the label, which the "$" lookup in onCreate
     * depends on.
     */
    private fun addShortcutButton(isFunction: Boolean, label: String) {
        val btn = Button(this, null, 0, R.style.Widget_AppCompat_Button_Borderless).apply {
            text = label
            tag = label // شارٹ کٹ کو اس کا نام دیں

            if (isFunction) {
                setTextColor(Color.parseColor(accentColor))
                setTypeface(null, Typeface.BOLD)
            } else {
                setTextColor(Color.BLACK)
                setTypeface(null, Typeface.NORMAL)
            }

            if (label == "CLR") setTextColor(Color.RED)

            setPadding(25, 0, 25, 0)
            minimumWidth = 0
            isFocusable = false
            isFocusableInTouchMode = false // کی بورڈ کو چھیڑے بغیر کلک
            setOnClickListener(FormulaKeyListener(1, this@FormulaPracticeActivity, label))
        }
        formulaShortcutContainer.addView(btn)
    }
    /**
     * A null currentFile shows "New Spreadsheet".
     */
    private fun updateTitle() {
        val displayName = currentFile ?: "New Spreadsheet"

        // 1. Update the ActionBar title
        supportActionBar?.let { actionBar ->
            actionBar.title = displayName
        }

        // 2. Update the Activity title
        title = displayName
    }
    /**
     * The Array fields make the generated equals and hashCode compare those arrays by identity,
     * not by content.
     */
    data class DynamicChallenge(
        val description: String,
        val hint: String,
        val headers: Array<String>,
        val rowData: List<Array<String>>,
        val correctFormula: String,
        val targetCoord: String
    )
    data class RowData(
        val label: String,
        val values: Array<String>
    )
    /**
     * Defaults let Gson and callers build it without arguments, and the fields are var so
     * recalculateAll updates displayValue in place. An empty formula marks a plain value.
     */
    data class CellModel(
        var displayValue: String = "",
        var formula: String = ""
    )
    enum class ValidationType {
        PRODUCT, SUM, EXACT, PERCENT
    }


    /**
     * Puts the text in the bar and the active cell, moves the cursor to its end, then highlights
     * the references it mentions.
     */
    fun setFormulaText(text: String) {
        // 1. بار میں ٹیکسٹ سیٹ کریں
        etFormulaBar.setText(text)

        // 2. ایکٹو سیل (Active Cell) کو بھی اپڈیٹ کریں
        activeCellInput?.setText(text)

        // 3. کرسر کو ایڈٹ باکس کے آخر میں رکھیں اور ہائی لائٹ کریں
        etFormulaBar.setSelection(text.length)
        highlightFormulaRange(text)
    }

    // فارمولا بار میں کرسر کی جگہ پر ٹیکسٹ ڈالیں
    fun insertIntoFormula(textToInsert: String) {
        etFormulaBar.requestFocus()
        val start = etFormulaBar.selectionStart
        val end = etFormulaBar.selectionEnd

        // اگر سلیکشن نہیں ہے تو آخر میں ڈالیں
        val actualStart = if (start < 0) etFormulaBar.text.length else start

        // Math.max keeps the end from falling before the start, e.g. when the selection end is -1.
        etFormulaBar.text.replace(actualStart, Math.max(actualStart, end), textToInsert)

        // کرسر کو نئی انسرٹ ہونے والی چیز کے ٹھیک بعد رکھیں
        etFormulaBar.setSelection(actualStart + textToInsert.length)

        // ہمیشہ فارمولہ بار کے ٹیکسٹ کو ایکٹو سیل میں سنک رکھیں
        activeCellInput?.setText(etFormulaBar.text.toString())
    }
}
