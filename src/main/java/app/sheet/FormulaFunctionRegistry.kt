/*
 * Keeps a fixed table of formula functions and the syntax text shown for each, looked up by the
 * function's exact name. associateBy keys each entry by its name and returns a LinkedHashMap, so
 * iterating functions gives the listed order, from SUM to EC.NETWORKDAYS.
 */
package app.sheet

// A function of the formula sheet, with the syntax shown in its hint.
data class FormulaFunction(val name: String, val syntax: String)

// The functions the formula sheet evaluates, by name, in the order the hint list shows them.
object FormulaFunctionRegistry {
    /**
     * Keys are case-sensitive and keep any dot, so functions["sum"] is null while
     * functions["EC.TEXT"] returns its own entry, apart from the EC one. If a name were listed
     * twice, the later entry would replace the earlier one but keep the earlier one's place in the
     * order. In the syntax strings, brackets mark an optional argument and "..." a repeatable one;
     * they are display text only and are not parsed here.
     */
    val functions: Map<String, FormulaFunction> = listOf(
        FormulaFunction("SUM", "SUM(range)"),
        FormulaFunction("SUMIF", "SUMIF(range, criterion, [sum_range])"),
        FormulaFunction("SUMIFS", "SUMIFS(sum_range, range1, criterion1, ...)"),
        FormulaFunction("AVERAGE", "AVERAGE(range)"),
        FormulaFunction("MAX", "MAX(range)"),
        FormulaFunction("MIN", "MIN(range)"),
        FormulaFunction("COUNT", "COUNT(range)"),
        FormulaFunction("COUNTA", "COUNTA(value1, ...)"),
        FormulaFunction("COUNTIF", "COUNTIF(range, criterion)"),
        FormulaFunction("COUNTIFS", "COUNTIFS(range1, criterion1, ...)"),
        FormulaFunction("PRODUCT", "PRODUCT(range)"),
        FormulaFunction("CONCAT", "CONCAT(text1, ...)"),
        FormulaFunction("RANK", "RANK(cell, range)"),
        FormulaFunction("IF", "IF(condition, value_if_true, value_if_false)"),
        FormulaFunction("IFS", "IFS(condition1, value1, ...)"),
        FormulaFunction("AND", "AND(condition1, ...)"),
        FormulaFunction("OR", "OR(condition1, ...)"),
        FormulaFunction("VLOOKUP", "VLOOKUP(value, range, column, [FALSE])"),
        FormulaFunction("HLOOKUP", "HLOOKUP(value, range, row)"),
        FormulaFunction("XLOOKUP", "XLOOKUP(value, lookup_range, return_range)"),
        FormulaFunction("MATCH", "MATCH(value, range, [type])"),
        FormulaFunction("INDEX", "INDEX(range, row)"),
        FormulaFunction("UPPER", "UPPER(text)"),
        FormulaFunction("LOWER", "LOWER(text)"),
        FormulaFunction("PROPER", "PROPER(text)"),
        FormulaFunction("TEXT", "TEXT(value, \"format\")"),
        FormulaFunction("DAY", "DAY(date)"),
        FormulaFunction("MONTH", "MONTH(date)"),
        FormulaFunction("YEAR", "YEAR(date)"),
        FormulaFunction("TODAY", "TODAY()"),
        FormulaFunction("NOW", "NOW()"),
        FormulaFunction("EDATE", "EDATE(date, months)"),
        FormulaFunction("DATEDIF", "DATEDIF(start, end, \"D\"|\"M\"|\"Y\")"),
        FormulaFunction("EC", "EC(date)"),
        FormulaFunction("EC.TEXT", "EC.TEXT(date)"),
        FormulaFunction("EC.TOTEXT", "EC.TOTEXT(ethiopian_date)"),
        FormulaFunction("EC.ADDDAYS", "EC.ADDDAYS(date, days)"),
        FormulaFunction("EC.NETWORKDAYS", "EC.NETWORKDAYS(start, end)")
    ).associateBy { it.name }
}
