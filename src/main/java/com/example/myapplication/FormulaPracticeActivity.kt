package com.example.myapplication

import app.sheet.g9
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

class FormulaPracticeActivity : g9() {

    // Gesture Detector Threshold
    private val touchSlop by lazy { ViewConfiguration.get(this).scaledTouchSlop }

    private var columnCount = 6
    private var daysPerMonth = 30
    private val firstRequestCode = 1001
    private val secondRequestCode = 1002
    private val fixedHolidays = setOf("01/01", "17/01", "29/04", "11/05", "23/06", "23/08", "23/10")
    private val ethiopianMonthNames = arrayOf("", "\u1218\u1235\u12a8\u1228\u121d", "\u1325\u1245\u121d\u1275", "\u1205\u12f3\u122d",
        "\u1273\u1205\u1233\u1235", "\u1325\u122d", "\u12e8\u12ab\u1272\u1275", "\u1218\u130b\u1262\u1275",
        "\u121a\u12eb\u12dd\u12eb", "\u130d\u1295\u1266\u1275", "\u1230\u1294", "\u1210\u121d\u120c",
        "\u1290\u1210\u1234", "\u1333\u1309\u121c")
    private val changedCells = LinkedHashSet<String>()
    private val cellValues = LinkedHashMap<String, String>()
    private val errorCells = LinkedHashSet<String>()
    private val accentColor = "#E75F31"
    private val highlightColor = "#BBDEFB"
    private var visibleRowCount = 30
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
    private var amharicController: KeyboardController? = null
    private lateinit var bottomLayout: LinearLayout
    private var lastTapTime = 0L
    private var toast: Toast? = null
    private var popupWindow: PopupWindow? = null

    companion object {
        const val MAX_GRID_SIZE = 0
        fun checkCriterion(value: String, criterion: String): Boolean {
            return when {
                criterion.startsWith(">=") -> (value.toDoubleOrNull() ?: 0.0) >= criterion.drop(2).toDouble()
                criterion.startsWith("<=") -> (value.toDoubleOrNull() ?: 0.0) <= criterion.drop(2).toDouble()
                criterion.startsWith(">") -> (value.toDoubleOrNull() ?: 0.0) > criterion.drop(1).toDouble()
                criterion.startsWith("<") -> (value.toDoubleOrNull() ?: 0.0) < criterion.drop(1).toDouble()
                else -> value.equals(criterion, ignoreCase = true)
            }
        }
        fun parseEthiopianDate(input: String): Double {
            return try {
                val clean = input.uppercase(Locale.US)
                    .replace("\"", "")
                    .replace("'", "")
                    .replace("E.C.", "")
                    .replace("\u12d3.\u121d.", "")
                    .replace(Regex("\\s"), "")

                val cleanString = clean.trim()
                val parts = cleanString.split("/")

                if (parts.size < 3) return 0.0

                val d = parts[0].toIntOrNull() ?: return 0.0
                val m = parts[1].toIntOrNull() ?: return 0.0
                var y = parts[2].toIntOrNull() ?: return 0.0
                // Meskerem 1 is taken as 12 September after an Ethiopian leap year, else 11 September
                val newYearDay = if ((y - 1) % 4 == 3) 12 else 11
                y += 7

                val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(Calendar.YEAR, y); set(Calendar.MONTH, 8); set(Calendar.DAY_OF_MONTH, newYearDay); add(Calendar.DAY_OF_YEAR, d - 1 + (m - 1) * 30) }
                (cal.timeInMillis / 86400000L).toDouble()
            } catch (e: Exception) { 0.0 }
        }
        fun formatEthiopianDate(serial: Double): String {
            val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = (serial * 86400000).toLong() }
            val greg_year = cal.get(Calendar.YEAR)
            val greg_month = cal.get(Calendar.MONTH) + 1
            var greg_day = cal.get(Calendar.DAY_OF_MONTH)

            var ethYear = greg_year - 8
            val isGregLeap = (greg_year % 4 == 0 && greg_year % 100 != 0) || (greg_year % 400 == 0)
            val greg_days = intArrayOf(0, 31, if (isGregLeap) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

            for (i in 1 until greg_month) greg_day += greg_days[i]

            // Day of the Gregorian year on which the Ethiopian year is taken to start
            val currentSeptStart = if (isGregLeap) 255 else 254
            var dayOfYear = greg_day

            if (dayOfYear >= currentSeptStart) {
                ethYear += 1
                dayOfYear -= currentSeptStart
            } else {
                val yearLength = if (isGregLeap) 366 else 365
                dayOfYear += yearLength - currentSeptStart
            }

            val month = (dayOfYear / 30) + 1
            val day = (dayOfYear % 30) + 1

            return String.format(Locale.US, "%02d/%02d/%04d E.C.", day, month, ethYear)
        }
        fun normalizeEthiopianDate(functionString: String): String {
            return try { val clean = functionString.uppercase(Locale.US).replace("\"", "").replace("'", "").replace("E.C.", "").replace("\u12d3.\u121d.", "").replace(Regex("\\s"), ""); val parts = clean.trim().split("/"); if (parts.size < 3) return "#VALUE!"; val d = parts[0].toIntOrNull() ?: return "#VALUE!"; val m = parts[1].toIntOrNull() ?: return "#VALUE!"; val y = parts[2].toIntOrNull() ?: return "#VALUE!"; val monthNames = arrayOf("", "\u1218\u1235\u12a8\u1228\u121d", "\u1325\u1245\u121d\u1275", "\u1205\u12f3\u122d", "\u1273\u1205\u1233\u1235", "\u1325\u122d", "\u12e8\u12ab\u1272\u1275", "\u1218\u130b\u1262\u1275", "\u121a\u12eb\u12dd\u12eb", "\u130d\u1295\u1266\u1275", "\u1230\u1294", "\u1210\u121d\u120c", "\u1290\u1210\u1234", "\u1333\u1309\u121c"); if (m < 1 || m >= 14) return "#VALUE!"; String.format(Locale.US, "%02d %s %04d", d, monthNames[m], y) } catch (e: Exception) { "#VALUE!" }
        }
        fun parseCellOperand(activity: FormulaPracticeActivity, raw: String): Double {
            val clean = raw.trim().replace("\"", "").replace("'", "").uppercase(Locale.ROOT)
            return when {
                clean.contains("E.C.") || clean.contains("\u12d3.\u121d.") -> parseEthiopianDate(clean)
                activity.isDateValid(clean) -> activity.parseDate(clean)
                else -> clean.toDoubleOrNull() ?: 0.0
            }
        }
        fun parseCellOperandStripped(activity: FormulaPracticeActivity, raw: String): Double {
            val clean = raw.trim().uppercase(Locale.ROOT)
            return when {
                clean.contains("E.C.") || clean.contains("\u12d3.\u121d.") -> { val cleanDate = clean.replace("E.C.", "").replace("\u12d3.\u121d.", "").trim(); parseEthiopianDate(cleanDate) }
                activity.isDateValid(clean) -> activity.parseDate(clean)
                else -> clean.toDoubleOrNull() ?: 0.0
            }
        }
        fun evaluateMath(expr: String): String {
            return try {
                val result = EvaluateMathResult(expr).parse()
                formatNumber(result)
            } catch (e: Exception) {
                e.message ?: "#ERROR!"
            }
        }
        fun matchesCriterion(cellVal: String, crit: String): Boolean {
            val cleanVal = cellVal.replace(Regex("\\s+"), " ").trim()
            val cleanCrit = crit.replace(Regex("\\s+"), " ").trim()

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
                    return cleanVal.equals(cleanCrit, ignoreCase = true)
                }
            }
            val numCrit = cleanCrit.toDoubleOrNull()
            val numVal = cleanVal.toDoubleOrNull()
            if (numCrit != null && numVal != null) return numVal == numCrit
            return cleanVal.equals(cleanCrit, ignoreCase = true)
        }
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

        fun formatNumber(num: Double): String { return if (num % 1.0 == 0.0) { num.toInt().toString() } else { String.format(Locale.US, "%.2f", num).trimEnd('0').trimEnd('.') } }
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
    }
}
