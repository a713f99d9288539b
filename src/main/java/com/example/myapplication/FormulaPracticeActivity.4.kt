package com.example.myapplication

import app.sheet.BaseActivity
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

class FormulaPracticeActivity : BaseActivity() {

    val cellModels: LinkedHashMap<String, CellModel> = LinkedHashMap()

    // Ethiopian "dd/MM" dates that EC.NETWORKDAYS does not count
    val excludedDates: LinkedHashSet<String> = LinkedHashSet()

    // Turns typed formula text into the text shown in a cell
    fun evaluateFormula(formula: String, currentCell: String?): String {
        val trimmed = formula.trim()

        if (trimmed.uppercase(Locale.ROOT).matches(Regex("^=?\\$?[A-Z]+\\$?[0-9]+$"))) {
            val cellKey = trimmed.replace("=", "").replace("$", "").uppercase(Locale.ROOT)
            return cellModels[cellKey]?.displayValue ?: ""
        }

        if (!trimmed.startsWith("=")) return trimmed.replace("\"", "")
        val f = formula.trim().let { if (it.startsWith("=")) it.substring(1).trim() else it }.uppercase(Locale.ROOT)

        if (f.isEmpty()) return ""

        if (f.isEmpty()) return ""

        // NOW()
        if (f == "NOW()" || f.startsWith("NOW(")) {
            return try {
                val now = Date()
                SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(now)
            } catch (e: Exception) { "#VALUE!" }
        }

        // UPPER, LOWER, PROPER text functions
        Regex("""(?i)\b(UPPER|LOWER|PROPER)\s*\(\s*([^)]+)\s*\)""").find(f)?.let { m ->
            val fnName = m.groupValues[1].uppercase(Locale.US)
            var argStr = m.groupValues[2].trim().replace("\"", "").replace("'", "")

            if (argStr.uppercase(Locale.US).matches(Regex("\\$?[A-Z]+\\$?[0-9]+"))) {
                val refKey = argStr.replace("$", "").uppercase(Locale.US)
                argStr = cellModels[refKey]?.displayValue ?: ""
            }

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
            val tm = Regex("""(?i)\bTEXT\s*\(\s*([^,]+)\s*,\s*([^)]+)\s*\)""").find(f)
            if (tm != null) {
                val valRaw = tm.groupValues[1].trim().replace("\"", "").replace("'", "")
                val maskRaw = tm.groupValues[2].trim().replace("\"", "").replace("'", "")

                val evalInput = if (valRaw.uppercase(Locale.US).matches(Regex("\\$?[A-Z]+\\$?[0-9]+"))) {
                    val refKey = valRaw.replace("$", "").uppercase(Locale.US)
                    cellModels[refKey]?.displayValue ?: "0"
                } else {
                    evaluateFormula("=$valRaw", currentCell)
                }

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
            return evaluateSwitch(splitArgs)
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
            
            if (splitArgs.size < 2 || splitArgs.size % 2 != 0) return "#VALUE!"
            return countIfs(splitArgs)
        }

        // EDATE(start_date, months) - add months to a date
        if (f.startsWith("EDATE(")) {
            val args = f.substringAfter("(").dropLast(1).split(",")
            if (args.size < 2) return "#VALUE!"

            val evalStart = evaluateFormula("=" + args[0], currentCell)
            val evalMonthsStr = evaluateFormula("=" + args[1], currentCell)

            var baseDateStr = evalStart.trim().replace("\"", "").replace("'", "")
            val addMonths = evalMonthsStr.trim().replace("\"", "").replace("'", "").toDoubleOrNull()?.toInt() ?: return "#VALUE!"

            val baseDateUpper = baseDateStr.uppercase(Locale.US)
            val isEC = baseDateUpper.contains("E.C.") || baseDateUpper.contains("ዓ.ም.")
            val useAmharic = baseDateUpper.contains("ዓ.ም.")
            val hasPagume = baseDateUpper.replace("E.C.", "").replace("ዓ.ም.", "").trim()
                .split("/").getOrNull(1)?.toIntOrNull() == 13

            if (!isEC && !hasPagume) {
                val baseTimestamp = if (isDateValid(baseDateUpper)) parseDate(baseDateUpper) else baseDateUpper.toDoubleOrNull() ?: 0.0
                if (baseTimestamp == 0.0) return "#VALUE!"
                val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                cal.timeInMillis = (baseTimestamp * 86400000L).toLong()
                cal.add(Calendar.MONTH, addMonths)
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                return sdf.format(cal.time)
            } else {
                return shiftDate(baseDateUpper, addMonths, useAmharic)
            }
        }

        // HLOOKUP(lookup_value, table_array, row_index)
        if (f.startsWith("HLOOKUP(")) {
            val args = f.substringAfter("(").dropLast(1).split(",").map { it.trim() }
            if (args.size < 3) return "#VALUE!"
            val targetValue = args[0].replace("\"", "")
            val tableArray = args[1]
            val rowIndex = args[2].toIntOrNull() ?: 1

            return vLookup(rowIndex, targetValue, tableArray)
        }

        // MATCH(lookup_value, lookup_array, [match_type])
        if (f.startsWith("MATCH(")) {
            val args = f.substringAfter("(").dropLast(1).split(",").map { it.trim() }
            if (args.size < 2) return "#VALUE!"

            val valStr = args[0].replace("\"", "").replace("'", "")
            val rangeStr = args[1]

            // The match type is read but not used
            if (args.size >= 3) args[2].toIntOrNull()

            val matchedRow = evaluateMatch(valStr, rangeStr)
            if (matchedRow == -1) return "#N/A"
            return "$matchedRow"
        }

        // INDEX(range, row_num, [col_num])
        if (f.startsWith("INDEX(")) {
            val args = f.substringAfter("(").dropLast(1).split(Regex(",(?![^(]*\\))")).map { it.trim() }
            if (args.size < 2) return "#VALUE!"

            val rangeStr = args[0]

            val rowEvaluated = evaluateFormula("=" + args[1], currentCell).trim()
            val targetRow = rowEvaluated.toIntOrNull() ?: return "#VALUE!"

            if (targetRow <= 0) return "#VALUE!"

            return offsetCellValue(targetRow, rangeStr)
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
            val args = f.substringAfter("(").dropLast(1).split(",").map { it.trim() }
            if (args.size < 3) return "#VALUE!"
            val targetValue = args[0].replace("\"", "")
            val tableArray = args[1]
            val colIndex = args[2].toIntOrNull() ?: 1

            return evaluateVLookup(colIndex, targetValue, tableArray)
        }

        // Circular Dependency Check
        if (currentCell != null && f.contains(currentCell)) {
            return "#CIRCULAR!"
        }

        // Ethiopian Date: EC.TEXT(date_cell, flag)
        if (f.startsWith("EC.TEXT(")) {
            val args = f.substringAfter("(").dropLast(1)
            if (args.isEmpty()) return "#VALUE!"
            val splitArgs = args.split(",")
            val ref = splitArgs[0].trim()
            val flag = splitArgs.getOrNull(1)?.trim()?.toBooleanStrictOrNull() ?: false

            val evalDateStr = evaluateFormula("=$ref", currentCell)
            val date: Double = if (isDateValid(evalDateStr)) parseDate(evalDateStr) else evalDateStr.toDoubleOrNull() ?: 0.0

            if (date == 0.0) return "#VALUE!"
            return formatEthiopianDate(date, flag)
        }

        // Ethiopian Date Normalizer: EC.TOTEXT(date_cell)
        if (f.startsWith("EC.TOTEXT(")) {
            val args = f.substringAfter("(").dropLast(1)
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
            val args = expandedCols.substringAfter("(").dropLast(1).split(",")
            if (args.size < 2) return "#VALUE!"
            
            val evalDateStr = evaluateFormula("=" + args[0], currentCell)
            val evalDaysStr = evaluateFormula("=" + args[1], currentCell)
            
            val dateStr = evalDateStr.trim().replace("\"", "").replace("'", "")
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
            val args = expandedCols.substringAfter("(").dropLast(1).split(",")
            if (args.size < 2) return "#VALUE!"
            
            val evalStart = evaluateFormula("=" + args[0], currentCell)
            val evalEnd = evaluateFormula("=" + args[1], currentCell)
            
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
                    // Build the Ethiopian "dd/MM" key and skip dates listed in excludedDates
                    val gYear = cal.get(Calendar.YEAR)
                    val gMonth = cal.get(Calendar.MONTH) + 1
                    val gDay = cal.get(Calendar.DAY_OF_MONTH)
                    
                    val isLeap = (gYear % 4 == 0 && gYear % 100 != 0) || (gYear % 400 == 0)
                    val isLeapTypo = (gYear - 7) % 4 == 0
                    
                    val monthDays = intArrayOf(0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
                    if (isLeap) monthDays[2] = 29
                    
                    var doy = gDay
                    for (m in 1 until gMonth) doy += monthDays[m]
                    
                    val offset = if (isLeap && isLeapTypo) 256 else if (isLeap) 255 else 254
                    
                    val prevLeap = (gYear - 1) % 4 == 0 && (gYear - 1) % 100 != 0 || (gYear - 1) % 400 == 0
                    // Days before the offset are counted from the previous year's offset
                    val finalOffset = if (doy < offset) {
                         if (prevLeap) 255 else 254
                    } else offset
                    
                    val adjDoy = if (doy < offset) doy + (if (prevLeap) 366 else 365) else doy
                    val ecDoy = adjDoy - finalOffset
                    
                    val ecMonth = (ecDoy / 30) + 1
                    val ecDay = (ecDoy % 30) + 1
                    
                    val dateKey = String.format(Locale.US, "%02d/%02d", ecDay, ecMonth)
                    if (!excludedDates.contains(dateKey)) {
                        count++
                    }
                }
            }
            return count.toString()
        }

        // DATEDIF(start_date, end_date, unit)
        if (expandedCols.startsWith("DATEDIF(")) {
            val args = expandedCols.substringAfter("(").dropLast(1).split(",")
            if (args.size < 3) return "#VALUE!"
            
            val evalStart = evaluateFormula("=" + args[0], currentCell)
            val evalEnd = evaluateFormula("=" + args[1], currentCell)
            val unit = args[2].trim().replace("\"", "").replace("'", "").uppercase(Locale.ROOT)
            
            val startTs = parseDateOperand(this, evalStart)
            val endTs = parseDateOperand(this, evalEnd)
            
            if (startTs == 0.0 || endTs == 0.0) return "#VALUE!"
            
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
            val arg = expandedCols.substringAfter("(").dropLast(1)
            if (arg.isEmpty()) return "#VALUE!"

            val processed = evaluateFormula("=$arg", currentCell)

            val timestamp: Double = if (isDateValid(processed)) parseDate(processed) else processed.toDoubleOrNull() ?: 0.0

            if (timestamp == 0.0) return "#VALUE!"
            return formatEthiopianDate(timestamp)
        }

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
                    val isAnd = expandedCols.startsWith("AND(")
                    val args = splitArguments(expandedCols.substringAfter("(").dropLast(1))
                    val results = args.map { evaluateCondition(it) }
                    val finalVal = if (isAnd) results.all { it } else results.any { it }
                    finalVal.toString().uppercase(Locale.ROOT)
                }

                expandedCols.startsWith("IF(") -> {
                    val args = splitArguments(expandedCols.substringAfter("(").dropLast(1))
                    if (args.size < 3) return "#VALUE!"
                    val condition = args[0]
                    
                    // Evaluate the condition as a formula first
                    val condValResult = evaluateFormula("=$condition", currentCell)
                    val isTrue = if (condValResult.equals("TRUE", ignoreCase = true)) true
                    else if (condValResult.equals("FALSE", ignoreCase = true)) false
                    else evaluateCondition(condition) // Fallback to evaluateCondition

                    val result = if (isTrue) args[1] else args[2]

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
                    var resolvedFormula = expandedCols
                    val allRefs = Regex("\\$?[A-Z]+\\$?[0-9]+").findAll(expandedCols)
                    for (mr in allRefs) {
                        val ref = mr.value
                        val cleanRef = ref.replace("$", "")
                        val cellRaw = cellModels[cleanRef]?.displayValue ?: "0"
                        val actualVal = if (isDateValid(cellRaw)) {
                            hasDate = true
                            parseDate(cellRaw).toString()
                        } else cellRaw
                        resolvedFormula = resolvedFormula.replace(ref, actualVal)
                    }

                    // Handle Percentage (5% -> 0.05)
                    val finalMathString = if (resolvedFormula.contains("%")) {
                        Regex("(\\d+\\.?\\d*)%").replace(resolvedFormula) { mr ->
                            val rawNum = mr.groupValues[1]
                            (rawNum.toDouble() / 100.0).toString()
                        }
                    } else resolvedFormula

                    val resultVal = evaluateExpression(finalMathString)

                    if (hasDate) {
                        val cleanIn = resultVal.toDoubleOrNull() ?: return "#VALUE!"
                        formatDate(cleanIn)
                    } else resultVal
                }
            }
        } catch (e: Exception) {
            e.message?.takeIf { it.startsWith("#") } ?: "#VALUE!"
        }
    }
}
