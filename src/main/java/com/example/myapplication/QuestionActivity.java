/*
 * Runs a spreadsheet-style formula exercise. Each level draws a random question, lays it out as a
 * grid of fixed values and editable cells, and grades the formula the player enters. The cells
 * map, keyed by tags such as "B2", is the shared state: buildLevel fills it with the fixed values,
 * applyFormula and checkAnswer write computed results into it, and every evaluator reads
 * references from it. evaluateFormula cleans the text, then dispatches to the lookups, TODAY(),
 * evaluateFunction's aggregates, IF/AND/OR, or reference substitution followed by evaluate.
 * onCreate must bind the views before buildLevel or any highlighting runs, since those methods
 * throw while excelGrid is unset.
 */
package com.example.myapplication;

import sheet.ActivityClickListener;
import app.sheet.CellFocusListener;
import sheet.CellRule;
import app.sheet.CellTextWatcher;
import app.sheet.CellValue;
import app.sheet.CellClickState;
import app.sheet.DelayedAction;
import app.sheet.CellDragListener;
import app.sheet.EditorActionHandler;
import sheet.ExpressionParser;
import app.sheet.FormulaKeyListener;
import app.sheet.InputWatcher;
import app.sheet.CellClickListener;
import app.sheet.CellLongClickListener;
import app.sheet.MapBuilder;
import sheet.Question;
import sheet.RowSpec;
import app.sheet.TextPair;
import sheet.TouchListener;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Activity that holds both the game UI and the formula engine. The static helpers (evaluate,
 * formatNumber, expandRange, splitArguments, matchesCriteria) use no instance state, while the
 * instance evaluators read references from the cells map.
 */
public final class QuestionActivity extends AppCompatActivity {

    /**
     * These view fields are assigned in onCreate from the layout. Until then they are null, and
     * the methods that read them throw an uninitialized-property exception naming the view.
     */
    public Button submitButton;
    public ImageButton fileMenuButton;
    public TextView taskPrompt;
    public TextView hintView;
    public EditText formulaBar;
    public EditText selectedCell;
    public LinearLayout formulaShortcuts;
    public TableLayout excelGrid;
    /**
     * Set by buildLevel; checkAnswer reads its rules map and target cell, and the prompt and hint
     * texts come from it.
     */
    public Question currentQuestion;
    public final int maxLevel = 10;
    /**
     * Only read in this code, to show "Level N" in the task prompt.
     */
    public int level = 1;
    /**
     * Sheet contents by cell tag (column letter plus row number, e.g. "B2"); formulas see each
     * entry's value. Row 1's header names are never stored here, so a reference into row 1 reads
     * as 0 in arithmetic and as missing in ranges and lookups.
     */
    public final LinkedHashMap<String, CellValue> cells = new LinkedHashMap<>();
    public final LinkedHashSet<String> touchedCells = new LinkedHashSet<>();
    public boolean loaded = false;
    public boolean ready = false;
    /**
     * Orange used for the selected cell's row and column headers and for the labels of function
     * shortcut buttons.
     */
    public final String highlightColor = "#E75F31";
    /**
     * Light blue used for single references found in a typed formula; ranges get a separate,
     * lighter blue in highlightReferences.
     */
    public final String referenceColor = "#BBDEFB";
    public static final int ZERO = 0;

    public QuestionActivity() {
        List<RowSpec> laptopData = CollectionsKt.listOf(
                new RowSpec("RAM", new String[]{"2", "1500", "?"}),
                new RowSpec("SSD", new String[]{"1", "4000", "?"}),
                new RowSpec("TOTAL", new String[]{"", "", "?"})
        );

        Map<String, CellRule> laptopRules = MapBuilder.mapOf(
              new TextPair("D2", CellRule.PRODUCT),
              new TextPair("D3", CellRule.PRODUCT),
              new TextPair("D4", CellRule.SUM)
        );
    }

    /** Evaluates an arithmetic expression and formats the result. */
    public static String evaluate(String expr) {
        try {
            ExpressionParser parser = new ExpressionParser();
            parser.input = expr;
            parser.pos = -1;
            parser.nextChar();
            double result = parser.parseExpression();
            // When parsing stops before the end of the input, trailing text is left over, and the
            // whole expression is reported as #SYNTAX! instead of returning the value of the
            // parsed prefix.
            if (parser.pos < expr.length()) {
                throw new Exception("#SYNTAX!");
            }
            return formatNumber(result);
        } catch (Exception e) {
            String msg = e.getMessage();
            return msg != null ? msg : "#ERROR!";
        }
    }

    /**
     * Whole values print without a decimal point (8400.0 becomes "8400"); other values get one
     * decimal place, so 1/3 prints as "0.3". String.format uses the default locale here, so the
     * separator may be a comma. NaN and the infinities fail the whole-number test and take the
     * second branch.
     */
    public static String formatNumber(double d) {
        if (d % 1 == 0) {
            return String.valueOf((long) d);
        } else {
            return String.format("%.1f", new Object[]{d});
        }
    }

    /** Appends the characters of {@code source} accepted by {@code filter} to {@code destination}. */
    private static StringBuilder filterTo(String source, StringBuilder destination, CharFilter filter) {
        // Keeps the accepted characters in their original order. Filtering "$B$12" with
        // Character::isDigit gives "12", and with Character::isLetter gives "B"; callers use this
        // pair to split a cell tag into its column and row.
        for (int i = 0; i < source.length(); i++) {
            char ch = source.charAt(i);
            if (filter.accept(ch)) {
                destination.append(ch);
            }
        }
        return destination;
    }

    /**
     * Single-method filter, so that method references such as Character::isLetter can be passed to
     * filterTo.
     */
    private interface CharFilter {
        boolean accept(char ch);
    }

    /**
     * Expands a rectangular range column by column: "B2:C3" yields B2, B3, C2, C3. Text without
     * exactly one colon is returned unchanged as a one-item list. Only the first letter of each
     * end is used, so columns are single letters. An end with no letters or no digits throws; the
     * callers in this file catch that and return an error string.
     */
    public static List<String> expandRange(String r) {
        List<String> parts = StringsKt.split(r, new String[]{":"}, false, 0);
        if (parts.size() != 2) return CollectionsKt.listOf(r);
        char startCol = filterTo(parts.get(0), new StringBuilder(), Character::isLetter).toString().charAt(0);
        int startRow = Integer.parseInt(filterTo(parts.get(0), new StringBuilder(), Character::isDigit).toString());
        char endCol = filterTo(parts.get(1), new StringBuilder(), Character::isLetter).toString().charAt(0);
        int endRow = Integer.parseInt(filterTo(parts.get(1), new StringBuilder(), Character::isDigit).toString());
        ArrayList res = new ArrayList();
        char c;
        // Both loops are empty when the start exceeds the end on either axis, so "C2:B3" or
        // "B3:B2" yields an empty list.
        for (c = startCol; c <= endCol; c = (char) (c + 1)) {
            for (int row = startRow; row <= endRow; row++) {
                res.add("" + c + row);
            }
        }
        return res;
    }

    /**
     * Splits a function's argument text on commas at parenthesis depth zero, keeping nested calls
     * whole: "B2>5,SUM(B2:B3),0" gives "B2>5", "SUM(B2:B3)" and "0". Each piece is trimmed, and
     * parentheses stay in the output. Empty input still returns one empty argument. Commas inside
     * quotes get no special treatment.
     */
    public static ArrayList<String> splitArguments(String fStr) {
        ArrayList args = new ArrayList();
        StringBuilder current = new StringBuilder();
        int nesting = ZERO;
        for (int i = ZERO; i < fStr.length(); i++) {
            char ch = fStr.charAt(i);
            if (ch == '(') {
                nesting++;
            } else if (ch == ')') {
                nesting--;
            } else if (ch == ',') {
                if (nesting == ZERO) {
                    String strTrim = StringsKt.trim(current.toString()).toString();
                    args.add(strTrim);
                    current = new StringBuilder();
                    continue;
                }
            }
            // Reached for parentheses and for commas inside parentheses, so those characters stay
            // part of the current argument.
            current.append(ch);
        }
        // The text after the last top-level comma is the final argument; it is always added, even
        // when empty.
        String strTrim2 = StringsKt.trim(current.toString()).toString();
        args.add(strTrim2);
        return args;
    }

    /**
     * Tests one cell value against a COUNTIF/SUMIF criterion. "<>" negates the rest, so "<>5"
     * holds for every value whose text is not "5". Two-character operators are tested before ">"
     * and "<" so that ">=10" is not read as ">" followed by "=10". For numeric operators a
     * non-numeric cell counts as 0. Plain text, or "=text", is a case-insensitive equality test,
     * so "ram" matches "RAM".
     */
    public static boolean matchesCriteria(String cellVal, String crit) {
        if (StringsKt.startsWith(crit, "<>", false)) return !matchesCriteria(cellVal, StringsKt.drop(crit, 2));
        // A comparison with text instead of a number matches nothing.
        if (crit.matches("[<>]=?.*") && StringsKt.toDoubleOrNull(crit.replaceFirst("[<>]=?", "")) == null) return false;
        // Example: cell "12" with ">=10" parses 10 from the criterion and returns true; an empty
        // cell becomes 0 and returns false.
        if (StringsKt.startsWith(crit, ">=", false)) {
            Double number = StringsKt.toDoubleOrNull(cellVal);
            double val = number != null ? number.doubleValue() : 0.0d;
            return val >= Double.parseDouble(StringsKt.drop(crit, 2));
        }
        if (StringsKt.startsWith(crit, "<=", false)) {
            Double number = StringsKt.toDoubleOrNull(cellVal);
            double val = number != null ? number.doubleValue() : 0.0d;
            return val <= Double.parseDouble(StringsKt.drop(crit, 2));
        }
        if (StringsKt.startsWith(crit, ">", false)) {
            Double number = StringsKt.toDoubleOrNull(cellVal);
            double val = number != null ? number.doubleValue() : 0.0d;
            return val > Double.parseDouble(StringsKt.drop(crit, 1));
        }
        if (StringsKt.startsWith(crit, "<", false)) {
            Double number = StringsKt.toDoubleOrNull(cellVal);
            double val = number != null ? number.doubleValue() : 0.0d;
            return val < Double.parseDouble(StringsKt.drop(crit, 1));
        }
        // A leading "=" is dropped and the rest is compared as text, so "=100" does not match a
        // cell holding "100.0".
        if (StringsKt.startsWith(crit, "=", false)) {
            return StringsKt.equals(cellVal, StringsKt.drop(crit, 1), true);
        }
        return StringsKt.equals(cellVal, crit, true);
    }

    /**
     * Builds a non-editable cell whose "HEADER_" tag lets clearHighlights and highlightReferences
     * find it. buildLevel also builds row labels and fixed values with this method, so those carry
     * HEADER_ tags too, e.g. "HEADER_RAM". Only isCorner cells are bold on gray when created.
     */
    public final TextView createHeaderCell(boolean isCorner, String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTag("HEADER_" + text);
        view.setPadding(20, 20, 20, 20);
        view.setGravity(Gravity.CENTER);
        if (isCorner) {
            view.setTypeface(null, Typeface.BOLD);
            view.setBackgroundColor(Color.parseColor("#EEEEEE"));
        }
        return view;
    }

    /**
     * Evaluates one comparison, such as B2>=1000. The lazy first group takes the shortest left
     * side, and the operator alternation lists two-character operators first, so "B2>=1000" splits
     * into B2, >= and 1000. A side that is a key of cells is replaced by that cell's value (empty
     * if null); anything else is used literally with double quotes removed. Text with no operator
     * returns false.
     */
    public final boolean evaluateCondition(String logic) {
        Regex pattern = new Regex("(.+?)(>=|<=|<>|>|<|=)(.+)");
        String input = StringsKt.replace(logic, " ", "", false);
        MatchResult match = pattern.find(input, ZERO);
        if (match == null) return false;
        String v1 = match.getGroupValues().get(1);
        String cond = match.getGroupValues().get(2);
        String v2 = match.getGroupValues().get(3);
        String valActual = (cells.containsKey(v1) ? cells.get(v1) != null ? cells.get(v1).value : null : StringsKt.replace(v1, "\"", "", false));
        if (valActual == null) {
            valActual = "";
        }
        String valExpected = (cells.containsKey(v2) ? cells.get(v2) != null ? cells.get(v2).value : null : StringsKt.replace(v2, "\"", "", false));
        if (valExpected == null) {
            valExpected = "";
        }
        // When both sides parse as numbers the comparison is numeric. Otherwise only = and <>
        // apply, as case-insensitive text tests, and the ordering operators return false. For
        // example, A2 holding "RAM" compared with = to ram is true through the text branch.
        Double n1 = StringsKt.toDoubleOrNull(valActual);
        Double n2 = StringsKt.toDoubleOrNull(valExpected);
        if (n1 != null && n2 != null) {
            switch (cond) {
                case ">":
                    return n1.doubleValue() > n2.doubleValue();
                case "<":
                    return n1.doubleValue() < n2.doubleValue();
                case ">=":
                    return n1.doubleValue() >= n2.doubleValue();
                case "<=":
                    return n1.doubleValue() <= n2.doubleValue();
                // Compares Double objects with equals, so 5 and 5.0 are equal, but 0.0 and -0.0
                // are not.
                case "=":
                    return Intrinsics.areEqual(n1, n2);
                case "<>":
                    return !Intrinsics.areEqual(n1, n2);
                default:
                    return false;
            }
        }
        if (Intrinsics.areEqual(cond, "=")) {
            return StringsKt.equals(valActual, valExpected, true);
        }
        if (Intrinsics.areEqual(cond, "<>")) {
            return !StringsKt.equals(valActual, valExpected, true);
        }
        return false;
    }

    /**
     * Returns the display text for a formula; error results are strings that start with "#".
     * currentTag is the tag of the cell being edited and may be null. It drives the circular check
     * and is passed to IF's nested evaluations. Order matters here: lookups return before the
     * circular test, and TODAY() is handled before the function table, so any formula containing
     * TODAY() is treated as a date.
     */
    public final String evaluateFormula(String rawFormula, String currentTag) {
        // The leading "=" is optional. From here on everything is upper case, so a quoted "ram" is
        // compared as RAM and references match the uppercase tags.
        String upperFormula = (StringsKt.startsWith(rawFormula, "=", false) ? StringsKt.drop(rawFormula, 1) : rawFormula).toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperFormula, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        // All spaces are removed, including those inside quoted text, so "HARD DRIVE" would be
        // looked up as HARDDRIVE.
        String formula = StringsKt.replace(upperFormula, " ", "", false);
        if (formula.length() == 0) {
            return "";
        }
        // HLOOKUP(value, range, row) scans the first row of the range from left to right and
        // returns the cell in the matched column, at the row-th row of the range. Example:
        // =HLOOKUP("RAM",A2:D3,2) matches A2 and returns A3's value. Arguments are split on every
        // comma, so a nested call containing commas would be cut apart.
        if (StringsKt.startsWith(formula, "HLOOKUP(", false)) {
            // Takes the text after the first "(" and drops its last character, which is the
            // closing parenthesis of a well-formed call.
            String funcArgs = StringsKt.dropLast(StringsKt.substringAfter(formula, "(", formula), 1);
            List<String> argsList = StringsKt.split(funcArgs, new String[]{","}, false, 0);
            if (argsList.size() < 3) {
                return "#VALUE!";
            }
            String lookupArg = StringsKt.trim(argsList.get(0)).toString();
            String lookupRaw = StringsKt.replace(lookupArg, "\"", "", false);
            String rangeStr = StringsKt.trim(argsList.get(1)).toString();
            String rowArg = StringsKt.trim(argsList.get(2)).toString();
            Integer parsedRow = StringsKt.toIntOrNull(rowArg);
            // A missing or non-integer row index falls back to 1, which returns the matched cell
            // itself.
            int targetRow = parsedRow != null ? parsedRow.intValue() : 1;
            String lookupResult;
            try {
                CellValue lookupCell = cells.get(lookupRaw);
                // The lookup value may be a cell reference; if that cell holds a value, the value
                // is searched for, otherwise the argument text itself.
                String valActual = lookupCell != null && lookupCell.value != null ? lookupCell.value : lookupRaw;
                // Dollar signs are removed, so $A$2:$D$3 behaves like A2:D3.
                List<String> rLimits = StringsKt.split(StringsKt.replace(rangeStr, "$", "", false), new String[]{":"}, false, 0);
                char startCol = filterTo(rLimits.get(0), new StringBuilder(), Character::isLetter).toString().charAt(0);
                int startRow = Integer.parseInt(filterTo(rLimits.get(0), new StringBuilder(), Character::isDigit).toString());
                char endCol = filterTo(rLimits.get(1), new StringBuilder(), Character::isLetter).toString().charAt(0);
                int endRow = Integer.parseInt(filterTo(rLimits.get(1), new StringBuilder(), Character::isDigit).toString());
                if (startCol <= endCol) {
                    char c = startCol;
                    while (true) {
                        CellValue cell = cells.get("" + c + startRow);
                        String cellVal = cell != null && cell.value != null ? cell.value : "";
                        if (StringsKt.equals(cellVal, valActual, true)) {
                            // Row index 1 maps to startRow, so the target row is startRow +
                            // targetRow - 1. A target outside the grid gives an empty string, not
                            // an error.
                            CellValue target = cells.get("" + c + ((targetRow - 1) + startRow));
                            return target != null && target.value != null ? target.value : "";
                        }
                        // The loop tests for the end column before incrementing, so it stops at
                        // endCol instead of running past it.
                        if (c == endCol) {
                            break;
                        }
                        c = (char) (c + 1);
                    }
                }
                // No match in the first row gives #N/A. A malformed range (no colon, letters or
                // digits) throws and becomes #REF!.
                lookupResult = "#N/A";
            } catch (Exception e) {
                lookupResult = "#REF!";
            }
            return lookupResult;
        }
        // VLOOKUP parses its arguments like HLOOKUP, except that the third argument is a column
        // index, defaulting to 1; the scan itself happens in vLookup.
        if (StringsKt.startsWith(formula, "VLOOKUP(", false)) {
            String funcArgs = StringsKt.dropLast(StringsKt.substringAfter(formula, "(", formula), 1);
            List<String> argsList = StringsKt.split(funcArgs, new String[]{","}, false, 0);
            if (argsList.size() < 3) {
                return "#VALUE!";
            }
            String lookupArg = StringsKt.trim(argsList.get(0)).toString();
            String lookupRaw = StringsKt.replace(lookupArg, "\"", "", false);
            String rangeStr = StringsKt.trim(argsList.get(1)).toString();
            String colArg = StringsKt.trim(argsList.get(2)).toString();
            Integer parsedCol = StringsKt.toIntOrNull(colArg);
            int targetCol = parsedCol != null ? parsedCol.intValue() : 1;
            return vLookup(targetCol, lookupRaw, rangeStr);
        }
        // The circular test is a substring search on the cleaned formula: in cell D2, "=D2+1"
        // returns #CIRCULAR!. Lookups, which return above, skip this test.
        if (currentTag != null && StringsKt.contains(formula, currentTag, false)) {
            return "#CIRCULAR!";
        }
        // TODAY() returns the device date as dd/MM/yyyy, optionally shifted: "TODAY()+7" adds
        // seven days and "TODAY()-3" subtracts three. The day count is the text after the first
        // operator; if that is not a whole number the shift is 0. When both signs appear, + is
        // used.
        if (StringsKt.contains(formula, "TODAY()", false)) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Calendar cal = Calendar.getInstance();
            if (StringsKt.contains(formula, "+", false) || StringsKt.contains(formula, "-", false)) {
                String op = StringsKt.contains(formula, "+", false) ? "+" : "-";
                String numPart = StringsKt.substringAfter(formula, op, formula);
                Integer parsedDays = StringsKt.toIntOrNull(numPart);
                int days = parsedDays != null ? parsedDays.intValue() : 0;
                if (Intrinsics.areEqual(op, "+")) {
                    cal.add(Calendar.DAY_OF_YEAR, days);
                } else {
                    cal.add(Calendar.DAY_OF_YEAR, -days);
                }
            }
            String strFormat = sdf.format(cal.getTime());
            Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
            return strFormat;
        }
        try {
            // No prefix in this table is the start of another one (SUM( and SUMIF(, or COUNT(,
            // COUNTA( and COUNTIF(, differ before the parenthesis), so iteration order does not
            // change which function is chosen. The text passed on is everything after the first
            // "(" without the final character.
            for (Object element : MapBuilder.mapOf(new TextPair("SUM(", "SUM"), new TextPair("AVG(", "AVG"), new TextPair("MAX(", "MAX"), new TextPair("MIN(", "MIN"), new TextPair("COUNT(", "COUNT"), new TextPair("CONCAT(", "CONCAT"), new TextPair("COUNTA(", "COUNTA"), new TextPair("RANK(", "RANK"), new TextPair("SUMIF(", "SUMIF"), new TextPair("COUNTIF(", "COUNTIF"), new TextPair("PRODUCT(", "PRODUCT")).entrySet()) {
                Map.Entry entry = (Map.Entry) element;
                String prefix = (String) entry.getKey();
                String type = (String) entry.getValue();
                if (StringsKt.startsWith(formula, prefix, false)) {
                    return evaluateFunction(StringsKt.dropLast(StringsKt.substringAfter(formula, "(", formula), 1), type);
                }
            }
            // Formulas that are neither AND( nor OR( go to IF or to plain arithmetic; AND and OR
            // are handled after this block.
            if (!StringsKt.startsWith(formula, "AND(", false) && !StringsKt.startsWith(formula, "OR(", false)) {
                // IF(condition, then, else): fewer than three top-level arguments returns #VALUE!.
                if (StringsKt.startsWith(formula, "IF(", false)) {
                    String funcArgs = StringsKt.dropLast(StringsKt.substringAfter(formula, "(", formula), 1);
                    ArrayList args = splitArguments(funcArgs);
                    if (args.size() < 3) {
                        return "#VALUE!";
                    }
                    String strCondRaw = (String) args.get(0);
                    evaluateFormula("=" + strCondRaw, currentTag);
                    // The condition is first evaluated as a formula, and a TRUE or FALSE result
                    // (for example from a nested AND or OR) decides directly. Any other result
                    // falls back to evaluateCondition on the raw text. Example: in
                    // IF(B2>1000,"big","small") with B2 = 4, evaluateCondition finds 4 > 1000
                    // false and the else branch gives SMALL.
                    String gradeRaw = evaluateFormula("=" + strCondRaw, currentTag);
                    boolean result = StringsKt.equals(gradeRaw, "TRUE", true) || !StringsKt.equals(gradeRaw, "FALSE", true) && evaluateCondition(strCondRaw);
                    String branch = (String) (result ? args.get(1) : args.get(2));
                    // A branch starting with a quote is returned as text with all quotes removed,
                    // already uppercased. Any other branch is evaluated recursively, so
                    // IF(...,B2*2,0) yields a computed number.
                    if (StringsKt.startsWith(branch, "\"", false)) {
                        return StringsKt.replace(branch, "\"", "", false);
                    }
                    return evaluateFormula("=" + branch, currentTag);
                }
                // Each reference, with optional $ signs, is replaced by its cell's value, or by 0
                // when the cell is missing or has no value. For example, "B2*C2" with B2 = 4 and
                // C2 = 2100 becomes "4*2100" before it is handed to evaluate. The replacement is
                // textual, so a non-numeric cell value is inserted as is into the expression.
                for (Iterator<MatchResult> iterator = new Regex("\\$?[A-Z]+\\$?[0-9]+").findAll(formula, ZERO).iterator(); iterator.hasNext(); ) {
                    MatchResult match = iterator.next();
                    String opCell = match.getValue();
                    CellValue referenced = cells.get(StringsKt.replace(opCell, "$", "", false));
                    String value = referenced != null ? referenced.value : null;
                    if (value == null) {
                        value = "0";
                    }
                    formula = StringsKt.replace(formula, opCell, value, false);
                }
                return evaluate(formula);
            }
            // For AND and OR, each top-level argument is a single comparison for
            // evaluateCondition, not a nested formula; the result is the text TRUE or FALSE.
            boolean isAnd = StringsKt.startsWith(formula, "AND(", false);
            String funcArgs = StringsKt.dropLast(StringsKt.substringAfter(formula, "(", formula), 1);
            ArrayList args = splitArguments(funcArgs);
            ArrayList evaluated = new ArrayList(CollectionsKt.collectionSizeOrDefault(args, 10));
            for (Object arg : args) {
                evaluated.add(Boolean.valueOf(evaluateCondition((String) arg)));
            }
            boolean outcome;
            // OR is true as soon as any comparison holds; AND is false as soon as any fails.
            // splitArguments always returns at least one argument, and an empty one has no
            // operator, so evaluateCondition counts it as false.
            if (!isAnd) {
                outcome = false;
                for (Object value : evaluated) {
                    if ((Boolean) value) {
                        outcome = true;
                        break;
                    }
                }
            } else {
                outcome = true;
                for (Object value : evaluated) {
                    if (!(Boolean) value) {
                        outcome = false;
                        break;
                    }
                }
            }
            String strUpperCase = String.valueOf(outcome).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(strUpperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            return strUpperCase;
        } catch (Exception e) {
            // An exception escaping the branches above keeps its message when that message starts
            // with "#"; any other exception is shown as #VALUE!.
            String message = e.getMessage();
            return (message != null && StringsKt.startsWith(message, "#", false)) ? message : "#VALUE!";
        }
    }

    /**
     * Returns the numbers in a rectangular range, column by column, skipping missing, empty and
     * non-numeric cells. Text without a colon yields an empty list, so SUM(B2) or SUM(B2,B3) sees
     * no numbers and gives 0. Only the first column letter and the digits of each end are used,
     * and a start column after the end column yields nothing.
     */
    public final List collectNumbers(String r) throws IOException {
        List<String> limits = StringsKt.split(r, new String[]{":"}, false, 0);
        if (limits.size() < 2) return CollectionsKt.emptyList();

        char startCol = filterTo(limits.get(0), new StringBuilder(), Character::isLetter).toString().charAt(0);
        int startRow = Integer.parseInt(filterTo(limits.get(0), new StringBuilder(), Character::isDigit).toString());
        char endCol = filterTo(limits.get(1), new StringBuilder(), Character::isLetter).toString().charAt(0);
        int endRow = Integer.parseInt(filterTo(limits.get(1), new StringBuilder(), Character::isDigit).toString());

        ArrayList numbers = new ArrayList();
        char c = startCol;
        while (c <= endCol) {
            for (int row = startRow; row <= endRow; row++) {
                CellValue cv = cells.get("" + c + row);
                String value = cv != null ? cv.value : null;
                if (value != null) {
                    Double num = StringsKt.toDoubleOrNull(value);
                    if (num != null) {
                        numbers.add(num);
                    }
                }
            }
            c = (char) (c + 1);
            if (c > endCol) break;
        }
        return numbers;
    }

    /**
     * For each cell in range that meets the criterion, adds the sumRange cell at the same
     * position. With Customer Discount's B2 = 35000, B3 = 12000, C2 = 1500 and C3 = 800,
     * SUMIF(B2:B3,">20000",C2:C3) passes only B2 and returns "1500". Non-numeric or missing sum
     * cells add 0.
     */
    public final String sumIf(String range, String criterion, String sumRange) {
        List<String> base = expandRange(range);
        List<String> dataRange = expandRange(sumRange);
        int index = ZERO;
        double total = 0.0d;
        for (String targetTag : base) {
            int index2 = index + 1;
            CellValue cellValue = cells.get(targetTag);
            String cellVal = cellValue != null ? cellValue.value : null;
            if (cellVal == null) {
                cellVal = "";
            }
            if (matchesCriteria(cellVal, criterion)) {
                // The index pairs the two lists by position, which lines the cells up when both
                // ranges have the same shape; an index past the end of dataRange falls back to the
                // criterion cell itself.
                String actualTag = CollectionsKt.getOrNull(dataRange, index);
                if (actualTag == null) {
                    actualTag = targetTag;
                }
                CellValue sumCell = cells.get(actualTag);
                Double amount = sumCell != null && sumCell.value != null ? StringsKt.toDoubleOrNull(sumCell.value) : null;
                total += amount != null ? amount.doubleValue() : 0.0d;
            }
            index = index2;
        }
        return formatNumber(total);
    }

    /**
     * Searches the first column of the range from top to bottom for the lookup value, ignoring
     * case, and returns the value in the same row, targetCol columns across, counting the first
     * column as 1. Example: VLOOKUP("SSD",A2:D3,3) matches A3 and returns C3's value. A match
     * whose target is missing or empty returns "", no match gives #N/A, and a malformed range
     * gives #REF!.
     */
    public final String vLookup(int targetCol, String lookupValueRaw, String rangeStr) {
        String result = "";
        String valActual = lookupValueRaw;
        try {
            CellValue lookupCell = cells.get(lookupValueRaw);
            if (lookupCell != null && lookupCell.value != null) {
                valActual = lookupCell.value;
            }
            List<String> rLimits = StringsKt.split(StringsKt.replace(rangeStr, "$", "", false), new String[]{":"}, false, 0);
            char startCol = filterTo(rLimits.get(0), new StringBuilder(), Character::isLetter).toString().charAt(0);
            int startRow = Integer.parseInt(filterTo(rLimits.get(0), new StringBuilder(), Character::isDigit).toString());
            char endCol = filterTo(rLimits.get(1), new StringBuilder(), Character::isLetter).toString().charAt(0);
            int endRow = Integer.parseInt(filterTo(rLimits.get(1), new StringBuilder(), Character::isDigit).toString());
            for (int r = startRow; r <= endRow; r++) {
                CellValue cell = cells.get("" + startCol + r);
                String cellVal = cell != null && cell.value != null ? cell.value : "";
                if (StringsKt.equals(cellVal, valActual, true)) {
                    // The target column letter is startCol advanced by targetCol - 1 in char
                    // arithmetic, so 3 counted from A gives C.
                    CellValue target = cells.get("" + ((char) ((targetCol - 1) + startCol)) + r);
                    if (target != null && target.value != null) {
                        result = target.value;
                    }
                    return result;
                }
            }
            return "#N/A";
        } catch (Exception e) {
            return "#REF!";
        }
    }

    /**
     * Clears all highlights, marks the selected cell's column and row headers in highlightColor,
     * then, when r starts with "=", tints the cells it references. The headers are found by
     * splitting the selected tag into letters and digits, so B2 lights HEADER_B and HEADER_2. With
     * no selected cell the tag text is "null", and no header matches. The reference pattern has no
     * $, so a reference like B$2 is not tinted.
     */
    public final void highlightReferences(String r) {
        clearHighlights();
        EditText editText = selectedCell;
        Object tagObj = editText != null ? editText.getTag() : null;
        String tagStr = String.valueOf(tagObj);
        String colChar = filterTo(tagStr, new StringBuilder(), Character::isLetter).toString();
        String rowNum = filterTo(tagStr, new StringBuilder(), Character::isDigit).toString();

        TableLayout tableLayout = excelGrid;
        if (tableLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
            tableLayout = null;
        }
        TextView colHeader = (TextView) tableLayout.findViewWithTag("HEADER_" + colChar);
        TableLayout tableLayout2 = excelGrid;
        if (tableLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
            tableLayout2 = null;
        }
        TextView rowHeader = (TextView) tableLayout2.findViewWithTag("HEADER_" + rowNum);
        if (colHeader != null) {
            String str = highlightColor;
            colHeader.setBackgroundColor(Color.parseColor(str));
            colHeader.setTextColor(Color.WHITE);
        }
        if (rowHeader != null) {
            String str2 = highlightColor;
            rowHeader.setBackgroundColor(Color.parseColor(str2));
            rowHeader.setTextColor(Color.WHITE);
        }
        // Plain values keep the header highlight but get no reference tinting.
        if (!StringsKt.startsWith(r, "=", false)) {
            return;
        }
        // The range alternative comes first, so B2:C3 is taken as one range instead of two single
        // references.
        Regex referencePattern = new Regex("([A-Z]+[0-9]+:[A-Z]+[0-9]+)|([A-Z]+[0-9]+)");
        String upper = r.toUpperCase(Locale.ROOT);
        Iterator<MatchResult> it = referencePattern.findAll(upper, ZERO).iterator();
        while (it.hasNext()) {
            String ref = it.next().getValue();
            if (StringsKt.contains(ref, ":", false)) {
                List<String> rLimits = StringsKt.split(ref, new String[]{":"}, false, 0);
                // Range ends are decoded as in expandRange, from the first letter and all the
                // digits of each end, so only single-letter columns are covered.
                char startC = filterTo(rLimits.get(0), new StringBuilder(), Character::isLetter).toString().charAt(0);
                int startR = Integer.parseInt(filterTo(rLimits.get(0), new StringBuilder(), Character::isDigit).toString());
                char endC = filterTo(rLimits.get(1), new StringBuilder(), Character::isLetter).toString().charAt(0);
                int endR = Integer.parseInt(filterTo(rLimits.get(1), new StringBuilder(), Character::isDigit).toString());
                for (char c = startC; c <= endC; c = (char) (c + 1)) {
                    for (int row = startR; row <= endR; row++) {
                        String id = "" + c + row;
                        TableLayout tableLayout3 = excelGrid;
                        if (tableLayout3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
                            tableLayout3 = null;
                        }
                        View cellView = tableLayout3.findViewWithTag(id);
                        if (cellView != null) {
                            cellView.setBackgroundColor(Color.parseColor("#D1E9FF"));
                        }
                    }
                }
            } else {
                TableLayout tableLayout4 = excelGrid;
                if (tableLayout4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
                    tableLayout4 = null;
                }
                View view2 = tableLayout4.findViewWithTag(ref);
                if (view2 != null) {
                    view2.setBackgroundColor(Color.parseColor(referenceColor));
                }
            }
        }
    }

    /** The formula bar's text typed into the selected cell: stores its value (a formula is evaluated) and lights its references. */
    public final void applyFormula(String text) {
        EditText cell = selectedCell;
        if (cell == null) return;
        String tag = cell.getTag().toString();
        // Text starting with "=" stores the evaluated result as the value and the raw text beside
        // it. The tag is passed along, so a self-reference comes back as #CIRCULAR!. Other text is
        // stored literally with an empty formula.
        if (StringsKt.startsWith(text, "=", false)) {
            cells.put(tag, new CellValue(evaluateFormula(text, tag), text));
        } else {
            cells.put(tag, new CellValue(text, ""));
        }
        // Highlighting runs after the store, on the same text, so plain values also refresh the
        // header marks.
        highlightReferences(text);
    }

    /**
     * Resets colors across the grid: the selected EditText turns pale yellow, other EditTexts get
     * the platform edit-box background, and every TextView tagged HEADER_ goes back to gray with
     * black text. buildLevel tags row labels and fixed values with HEADER_ too, so they are also
     * gray after the first call.
     */
    public final void clearHighlights() {
        TableLayout tableLayout = excelGrid;
        if (tableLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
            tableLayout = null;
        }
        int rowCount = tableLayout.getChildCount();
        for (int i = ZERO; i < rowCount; i++) {
            TableLayout tableLayout2 = excelGrid;
            if (tableLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
                tableLayout2 = null;
            }
            View view = tableLayout2.getChildAt(i);
            // Only TableRow children are scanned; buildLevel adds nothing else to the grid.
            TableRow it = view instanceof TableRow ? (TableRow) view : null;
            if (it != null) {
                TableRow tr = it;
                int count = tr.getChildCount();
                for (int col = ZERO; col < count; col++) {
                    View cellView = tr.getChildAt(col);
                    // EditText is checked before TextView because EditText is a subclass of
                    // TextView and would otherwise be treated as a header candidate.
                    if (cellView instanceof EditText) {
                        if (Intrinsics.areEqual(cellView, selectedCell)) {
                            cellView.setBackgroundColor(Color.parseColor("#FFF9C4"));
                        } else {
                            cellView.setBackgroundResource(android.R.drawable.editbox_background_normal);
                        }
                    } else if (cellView instanceof TextView) {
                        Object tagObj = ((TextView) cellView).getTag();
                        String tagStr = tagObj != null ? tagObj.toString() : null;
                        if (tagStr != null && StringsKt.startsWith(tagStr, "HEADER_", false)) {
                            cellView.setBackgroundColor(Color.parseColor("#EEEEEE"));
                            ((TextView) cellView).setTextColor(Color.BLACK);
                        }
                    }
                }
            }
        }
    }

    /**
     * Draws a random question from a fixed pool of ten and rebuilds the grid from it. Row 0 holds
     * a corner cell and the column letters A, B, C and so on, one per header. Row 1 shows the
     * header names, and data rows start at row 2. Column A holds the row name and columns B onward
     * hold the row's cells: "?" becomes an editable cell, and any other entry becomes a fixed
     * value stored in cells.
     */
    public final void buildLevel() {

        // Each entry supplies text, four header names, rows in which "?" marks the editable cells,
        // a cell tag, and a map from cell tags to CellRule values that checkAnswer looks up; an
        // editable cell with no entry is skipped by checkAnswer. In "Hardware Inventory", for
        // example, the rows become A2 = RAM, B2 = 4, C2 = 2100 with an editable D2, and A3 = SSD,
        // B3 = 2, C3 = 4500 with an editable D3.
        List<Question> pool = CollectionsKt.listOf(
                new Question(
                        "Hardware Inventory",
                        "Calculate subtotal (Qty * Price).",
                        new String[]{"Item", "Qty", "Price", "Subtotal"},
                        CollectionsKt.listOf(
                                new RowSpec("RAM", new String[]{"4", "2100", "?"}),
                                new RowSpec("SSD", new String[]{"2", "4500", "?"})
                        ),
                        "D3",
                        MapBuilder.mapOf(
                                new TextPair("D2", CellRule.PRODUCT),
                                new TextPair("D3", CellRule.PRODUCT)
                        )
                ),

                new Question(
                        "Customer Discount",
                        "Calculate Net Price after Discount (Price - Discount).",
                        new String[]{"Item", "Price", "Discount", "Net"},
                        CollectionsKt.listOf(
                                new RowSpec("Laptop", new String[]{"35000", "1500", "?"}),
                                new RowSpec("Tablet", new String[]{"12000", "800", "?"})
                        ),
                        "D3",
                        MapsKt.mapOf(new Pair<>("D3", CellRule.EXACT))
                ),

                new Question(
                        "Bulk Import",
                        "Find the price of 1 unit (Total / Qty).",
                        new String[]{"Batch", "Total Cost", "Qty", "Unit Price"},
                        CollectionsKt.listOf(
                                new RowSpec("Cables", new String[]{"5000", "50", "?"}),
                                new RowSpec("Adapters", new String[]{"12000", "20", "?"})
                        ),
                        "D3",
                        MapBuilder.mapOf(
                                new TextPair("D2", CellRule.EXACT),
                                new TextPair("D3", CellRule.EXACT)
                        )
                ),

                new Question(
                        "Tax Calculation",
                        "Calculate 15% VAT for the service fee.",
                        new String[]{"Service", "Fee", "VAT (15%)", "Grand Total"},
                        CollectionsKt.listOf(new RowSpec("Software Lab", new String[]{"15000", "?", "?"})),
                        "D2",
                        MapBuilder.mapOf(
                                new TextPair("C2", CellRule.PERCENT),
                                new TextPair("D2", CellRule.SUM)
                        )
                ),

                new Question(
                        "Payroll Basics",
                        "Calculate 7% Pension and the remaining Net Salary.",
                        new String[]{"Staff", "Gross", "Pension", "Net"},
                        CollectionsKt.listOf(new RowSpec("Developer", new String[]{"22000", "?", "?"})),
                        "D2",
                        MapBuilder.mapOf(
                                new TextPair("C2", CellRule.PERCENT),
                                new TextPair("D2", CellRule.EXACT)
                        )
                ),

                new Question(
                        "Solar Efficiency",
                        "Calculate total daily Wh (Panels * Watts * 5 hours sunlight).",
                        new String[]{"System", "Panels", "Watts", "Total Wh"},
                        CollectionsKt.listOf(new RowSpec("Off-Grid", new String[]{"4", "350", "?"})),
                        "D2",
                        MapsKt.mapOf(new Pair<>("D2", CellRule.PRODUCT))
                ),

                new Question(
                        "Business Health",
                        "Calculate Profit (Selling Price - Cost Price).",
                        new String[]{"Item", "Cost", "Sale", "Profit"},
                        CollectionsKt.listOf(
                                new RowSpec("GPU", new String[]{"18000", "21500", "?"}),
                                new RowSpec("CPU", new String[]{"12000", "14200", "?"})
                        ),
                        "D3",
                        MapBuilder.mapOf(
                                new TextPair("D2", CellRule.EXACT),
                                new TextPair("D3", CellRule.EXACT)
                        )
                ),

                new Question(
                        "Networking Loss",
                        "Subtract signal loss from starting DB.",
                        new String[]{"Link", "Signal DB", "Loss DB", "Final DB"},
                        CollectionsKt.listOf(new RowSpec("Point A", new String[]{"-45", "12", "?"})),
                        "D2",
                        MapsKt.mapOf(new Pair<>("D2", CellRule.EXACT))
                ),

                new Question(
                        "Expense Report",
                        "Sum the entire column of expenses.",
                        new String[]{"Category", "Cost", "", ""},
                        CollectionsKt.listOf(
                                new RowSpec("Rent", new String[]{"4000", "", ""}),
                                new RowSpec("Electric", new String[]{"500", "", ""}),
                                new RowSpec("Internet", new String[]{"1200", "", ""}),
                                new RowSpec("TOTAL", new String[]{"?", "", ""})
                        ),
                        "B5",
                        MapsKt.mapOf(new Pair<>("B5", CellRule.SUM))
                ),

                new Question(
                        "Final Quotation",
                        "Calculate Subtotal, then add a 10% Service Charge.",
                        new String[]{"Description", "Base Price", "Service (10%)", "Total"},
                        CollectionsKt.listOf(new RowSpec("Maintenance", new String[]{"8500", "?", "?"})),
                        "D2",
                        MapBuilder.mapOf(
                                new TextPair("C2", CellRule.PERCENT),
                                new TextPair("D2", CellRule.SUM)
                        )
                )
        );

        // Pick a random question for this level
        currentQuestion = CollectionsKt.random(pool, Random.Default);

        TextView textView = taskPrompt;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTaskPrompt");
            textView = null;
        }
        textView.setText("Level " + level + ": " + currentQuestion.title);
        TextView textView2 = hintView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvHint");
            textView2 = null;
        }
        textView2.setText("Goal: " + currentQuestion.hint);
        // Clearing cells keeps values from the previous question out of lookups and ranges.
        // selectedCell is reset because its view is removed together with the old grid.
        this.cells.clear();
        TableLayout tableLayout = this.excelGrid;
        if (tableLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
            tableLayout = null;
        }
        tableLayout.removeAllViews();
        this.selectedCell = null;
        TableRow headerRow = new TableRow(this);
        headerRow.addView(this.createHeaderCell(true, " "));
        String[] headers = currentQuestion.headers;
        int i = ZERO;
        for (String str : headers) {
            int index = i;
            i++;
            // Column letters come from the header index: 65 is 'A', so four headers give A through
            // D.
            char c = (char) (65 + index);
            headerRow.addView(createHeaderCell(true, String.valueOf(c)));
        }
        TableLayout tableLayout2 = this.excelGrid;
        if (tableLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
            tableLayout2 = null;
        }
        tableLayout2.addView(headerRow);

        // Row 1 shows the header names but stores nothing in cells, so formulas cannot read them.
        TableRow colNameRow = new TableRow(this);
        colNameRow.addView(this.createHeaderCell(true, "1"));
        for (String str2 : headers) {
            colNameRow.addView(this.createHeaderCell(true, str2));
        }
        TableLayout tableLayout3 = this.excelGrid;
        if (tableLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
            tableLayout3 = null;
        }
        tableLayout3.addView(colNameRow);


        Iterator iterator2 = currentQuestion.rows.iterator();
        int rowIdx = ZERO;
        while (iterator2.hasNext()) {
            Object element = iterator2.next();
            RowSpec tRow = (RowSpec) element;
            int rowIdx2 = rowIdx + 1;
            TableRow tr = new TableRow(this);
            // Data rows are numbered from 2 because rows 0 and 1 are the letter row and the name
            // row.
            int rowNumber = rowIdx + 2;
            String rowNum = String.valueOf(rowNumber);
            tr.addView(this.createHeaderCell(true, rowNum));
            // The row name is both stored as A<row> and displayed, so VLOOKUP or HLOOKUP on column
            // A can match it.
            this.cells.put("A" + rowNum, new CellValue(tRow.name, ""));
            tr.addView(this.createHeaderCell(false, tRow.name));
            int colIdx = ZERO;
            for (String id : tRow.cells) {
                int colIdx2 = colIdx;
                colIdx++;
                // Row entries fill the columns from B: 66 is 'B', so the third entry lands in D.
                char c2 = (char) (66 + colIdx2);
                String cellTag = "" + c2 + rowNum;
                // A "?" entry becomes an input cell tagged with its position, and its listeners
                // receive the activity and that tag. It has no entry in cells until a value is
                // stored for it, so until then formulas read it as 0 in arithmetic and skip it in
                // ranges.
                if (Intrinsics.areEqual(id, "?")) {
                    EditText editText = new EditText(this);
                    editText.setText("");
                    editText.setTag(cellTag);
                    editText.setPadding(20, 20, 20, 20);
                    editText.setGravity(Gravity.CENTER);
                    editText.setTextSize(14.0f);
                    editText.setOnTouchListener(new TouchListener(this, cellTag));
                    editText.setSingleLine(true);
                    editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    editText.setOnEditorActionListener(new EditorActionHandler(this, editText, 1));
                    editText.setOnLongClickListener(new CellLongClickListener(this, cellTag));
                    editText.setOnDragListener(new CellDragListener(this));
                    // Each input cell gets its own CellClickState, so click tracking is never
                    // shared between cells.
                    CellClickState lastClick = new CellClickState();
                    editText.setOnClickListener(new CellClickListener(lastClick, cellTag, this, editText, 4));
                    editText.addTextChangedListener(new CellTextWatcher(editText, this, cellTag));
                    editText.setOnFocusChangeListener(new CellFocusListener(editText, this, cellTag));
                    tr.addView(editText);
                } else {
                    // Fixed values are stored as literals with an empty formula and shown through
                    // createHeaderCell, which also tags them HEADER_<value>.
                    this.cells.put(cellTag, new CellValue(id, ""));
                    tr.addView(this.createHeaderCell(false, id));
                }
            }
            TableLayout tableLayout4 = this.excelGrid;
            if (tableLayout4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
                tableLayout4 = null;
            }
            tableLayout4.addView(tr);
            rowIdx = rowIdx2;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        // Every view is bound before any other setup, because buildLevel, the highlight methods
        // and checkAnswer read these fields and throw while they are unset.
        View viewFindViewById = findViewById(R.id.btnFileMenu);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        ImageButton imageButton = (ImageButton) viewFindViewById;
        this.fileMenuButton = imageButton;
        imageButton.setOnClickListener(new ActivityClickListener(this, 0));
        View viewFindViewById2 = findViewById(R.id.instructionCard);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
        CardView instructionCard = (CardView) viewFindViewById2;
        View viewFindViewById3 = findViewById(R.id.excelGrid);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
        this.excelGrid = (TableLayout) viewFindViewById3;
        View viewFindViewById4 = findViewById(R.id.etFormulaBar);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "findViewById(...)");
        this.formulaBar = (EditText) viewFindViewById4;
        View viewFindViewById5 = findViewById(R.id.tvTaskPrompt);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "findViewById(...)");
        this.taskPrompt = (TextView) viewFindViewById5;
        View viewFindViewById6 = findViewById(R.id.tvHint);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "findViewById(...)");
        this.hintView = (TextView) viewFindViewById6;
        View viewFindViewById7 = findViewById(R.id.btnSubmit);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "findViewById(...)");
        this.submitButton = (Button) viewFindViewById7;
        View viewFindViewById8 = findViewById(R.id.formulaShortcutContainer);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "findViewById(...)");
        this.formulaShortcuts = (LinearLayout) viewFindViewById8;

        EditText editText = this.formulaBar;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etFormulaBar");
            editText = null;
        }
        editText.addTextChangedListener(new InputWatcher(this, 2));
        LinearLayout shortcuts = this.formulaShortcuts;
        if (shortcuts != null) {
            // The shortcut bar holds the 13 symbols, a thin gray divider, then the 15 function
            // names. The loop bounds 13 and 15 equal the array lengths, so adding a label means
            // changing both the array and its bound.
            String[] symbols = {"CLR", "=", "(", ")", ":", ",", "$", "+", "-", "*", "/", ">", "<"};
            String[] functions = {"SUM(", "SUMIF(", "IF(", "COUNTIF(", "AVG(", "PRODUCT(", "MAX(", "MIN(", "COUNT(", "COUNTA(", "CONCAT(", "RANK(", "VLOOKUP(", "HLOOKUP(", "TODAY()"};
            shortcuts.removeAllViews();
            for (int i = ZERO; i < 13; i++) {
                addFormulaButton(false, symbols[i]);
            }
            View view = new View(this);
            // The divider is 4 by 60 pixels with 20-pixel margins on each side, centered
            // vertically between the two button groups.
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(4, 60);
            dividerParams.setMargins(20, ZERO, 20, ZERO);
            dividerParams.gravity = Gravity.CENTER_VERTICAL;
            view.setLayoutParams(dividerParams);
            view.setBackgroundColor(Color.parseColor("#CCCCCC"));
            LinearLayout linearLayout = this.formulaShortcuts;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("formulaShortcutContainer");
                linearLayout = null;
            }
            linearLayout.addView(view);
            for (int i = ZERO; i < 15; i++) {
                addFormulaButton(true, functions[i]);
            }
        }
        // buildLevel picks a question and fills the grid and cells; it relies on excelGrid,
        // taskPrompt and hintView being bound above.
        buildLevel();
        buildLevel();
        Button button = this.submitButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSubmit");
            button = null;
        }
        // The submit listener is attached last, after a question and its grid exist.
        button.setOnClickListener(new ActivityClickListener(this, 1));
    }

    /**
     * Adds one shortcut button to formulaShortcuts. Function labels are bold in highlightColor and
     * symbols are normal black, while CLR is red regardless of isFunc. The borderless style and
     * zero minimum width keep short labels such as "(" narrow.
     */
    public final void addFormulaButton(boolean isFunc, String label) {
        Button btn = new Button(this, null, ZERO, R.style.Widget_AppCompat_Button_Borderless);
        btn.setText(label);
        if (isFunc) {
            btn.setTextColor(Color.parseColor(highlightColor));
            btn.setTypeface(null, Typeface.BOLD);
        } else {
            btn.setTextColor(Color.BLACK);
            btn.setTypeface(null, Typeface.NORMAL);
        }
        if (Intrinsics.areEqual(label, "CLR")) {
            btn.setTextColor(Color.RED);
        }
        btn.setPadding(25, ZERO, 25, ZERO);
        btn.setMinimumWidth(ZERO);
        btn.setOnClickListener(new FormulaKeyListener(label, this, 6));
        LinearLayout linearLayout = this.formulaShortcuts;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formulaShortcutContainer");
            linearLayout = null;
        }
        linearLayout.addView(btn);
    }

    /**
     * Computes one aggregate over its argument text. COUNTIF and SUMIF split the raw arguments,
     * which works because expandRange keeps only letters and digits; RANK and the range functions
     * use the copy with $ removed. Any exception, such as a range without a colon for CONCAT or
     * COUNTA, returns #REF!.
     */
    public final String evaluateFunction(String args, String function) {
        try {
            String cleanArgs = StringsKt.replace(args, "$", "", false);
            if (Intrinsics.areEqual(function, "COUNTIF")) {
                List<String> argsList = StringsKt.split(args, new String[]{","}, false, 0);
                if (argsList.size() < 2) return "#VALUE!";

                String rawRange = StringsKt.trim(argsList.get(0)).toString();
                // Quotes are stripped from the criterion, so ">1000" and >1000 behave alike.
                // Example: COUNTIF(B2:B3,">1000") over 35000 and 12000 returns "2".
                String crit = StringsKt.replace(StringsKt.trim(argsList.get(1)).toString(), "\"", "", false);

                int count = ZERO;
                for (String tTag : expandRange(rawRange)) {
                    CellValue cellValue = cells.get(tTag);
                    String cellVal = cellValue != null && cellValue.value != null ? cellValue.value : "";
                    if (matchesCriteria(cellVal, crit)) count++;
                }
                return String.valueOf(count);
            } else if (Intrinsics.areEqual(function, "SUMIF")) {
                List<String> argsList = StringsKt.split(args, new String[]{","}, false, 0);
                if (argsList.size() < 2) return "#VALUE!";

                String rawRange = StringsKt.trim(argsList.get(0)).toString();
                String crit = StringsKt.replace(StringsKt.trim(argsList.get(1)).toString(), "\"", "", false);

                // Without a third argument the criterion range itself is summed, so
                // SUMIF(B2:B3,">20000") over 35000 and 12000 returns "35000".
                String sumRange = argsList.size() == 3 ? StringsKt.trim(argsList.get(2)).toString() : rawRange;
                return sumIf(rawRange, crit, sumRange);
            } else if (Intrinsics.areEqual(function, "RANK")) {
                // RANK(cell, range) gives the position of the cell's number among the range's
                // numbers sorted from largest to smallest. With C2 = 2100 and C3 = 4500,
                // RANK(C2,C2:C3) returns 2, and equal values share the first position found. A
                // value not in the range gives N/A, a missing or non-numeric cell gives #VALUE!,
                // and a range with no numbers gives #NUM!.
                List<String> argsList = StringsKt.split(cleanArgs, new String[]{","}, false, 0);
                if (argsList.size() < 2) return "#VALUE!";

                String cellRef = StringsKt.trim(argsList.get(0)).toString();
                String rangeStr = StringsKt.trim(argsList.get(1)).toString();

                CellValue cv = cells.get(cellRef);
                String cellText = cv != null ? cv.value : null;
                if (cellText == null) return "#VALUE!";

                Double val = StringsKt.toDoubleOrNull(cellText);
                if (val == null) return "#VALUE!";

                List<Double> all = collectNumbers(rangeStr);
                if (all.isEmpty()) return "#NUM!";

                int rank = CollectionsKt.sortedWith(all, Comparator.<Double>naturalOrder().reversed()).indexOf(val) + 1;
                return rank > 0 ? String.valueOf(rank) : "N/A";
            } else {
                // nums holds the numbers of a single range; a lone reference or a comma list
                // contributes nothing, so SUM(B2,C2) returns 0.
                List<Double> nums = collectNumbers(cleanArgs);
                ArrayList<String> texts = new ArrayList<>();

                // Collect cell strings when needed
                if (Intrinsics.areEqual(function, "CONCAT") || Intrinsics.areEqual(function, "COUNTA")) {
                    // CONCAT and COUNTA read every cell of the range as text, missing ones as "",
                    // in the same column-by-column order.
                    List<String> rLimits = StringsKt.split(args, new String[]{":"}, false, 0);
                    char startCol = filterTo(rLimits.get(0), new StringBuilder(), Character::isLetter).toString().charAt(0);
                    int startRow = Integer.parseInt(filterTo(rLimits.get(0), new StringBuilder(), Character::isDigit).toString());
                    char endCol = filterTo(rLimits.get(1), new StringBuilder(), Character::isLetter).toString().charAt(0);
                    int endRow = Integer.parseInt(filterTo(rLimits.get(1), new StringBuilder(), Character::isDigit).toString());

                    char cc = startCol;
                    while (cc <= endCol) {
                        for (int rr = startRow; rr <= endRow; rr++) {
                            CellValue tv = cells.get("" + cc + rr);
                            String s = tv != null ? tv.value : null;
                            texts.add(s != null ? s : "");
                        }
                        if (cc == endCol) break;
                        cc = (char) (cc + 1);
                    }
                }

                switch (function) {
                    // SUM over no numbers is 0, MAX and MIN over no numbers also give 0, and AVG
                    // over no numbers gives #DIV/0!.
                    case "SUM":
                        return formatNumber(CollectionsKt.sumOfDouble(nums));
                    case "AVG":
                        if (nums.isEmpty()) return "#DIV/0!";
                        return formatNumber(CollectionsKt.averageOfDouble(nums));
                    case "MAX":
                        return formatNumber(CollectionsKt.maxOrNull(nums) != null ? CollectionsKt.maxOrNull(nums).doubleValue() : 0.0);
                    case "MIN":
                        return formatNumber(CollectionsKt.minOrNull(nums) != null ? CollectionsKt.minOrNull(nums).doubleValue() : 0.0);
                    case "COUNT":
                        return String.valueOf(nums.size());
                    // PRODUCT multiplies all the numbers: B2:C2 holding 4 and 2100 gives 8400. No
                    // numbers gives "0", not the empty product 1.
                    case "PRODUCT":
                        if (nums.isEmpty()) return "0";
                        double p = 1.0;
                        for (double v : nums) p *= v;
                        return formatNumber(p);
                    case "CONCAT":
                        // Values are joined with single spaces and the ends are trimmed; a limit
                        // of -1 means nothing is truncated. Empty cells still contribute a
                        // separator, so inner gaps can widen.
                        return StringsKt.trim(CollectionsKt.joinToString(texts, " ", "", "", -1, "...", null)).toString();
                    case "COUNTA":
                        int count = ZERO;
                        // COUNTA counts non-empty texts, so a cell holding "0" counts and a
                        // missing cell does not.
                        for (String s : texts) if (s != null && s.length() > 0) count++;
                        return String.valueOf(count);
                    default:
                        // Every name in evaluateFormula's prefix table has a case above, so the
                        // "0" default is reached only when another caller passes a different name.
                        return "0";
                }
            }
        } catch (Exception e) {
            return "#REF!";
        }
    }

    /**
     * Grades the selected cell's formula from the formula bar: it must evaluate to a number with
     * the expected sign and then pass the cell's CellRule. A failure colors the cell red, shows a
     * toast and returns. Success writes the result into the cell and into cells, and answering the
     * question's target cell schedules a DelayedAction. Nothing happens without a selected cell or
     * a rule for it.
     */
    public final void checkAnswer() {
        try {
            EditText editText = this.selectedCell;
            if (editText == null) return;

            // Get raw formula
            EditText editText2 = this.formulaBar;
            if (editText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etFormulaBar");
                editText2 = null;
            }
            String formula = StringsKt.trim(editText2.getText().toString()).toString();
            formula = StringsKt.replace(formula, " ", "", false);
            // A decimal comma becomes a point; in a function call the comma separates the arguments.
            if (!Pattern.compile("[A-Za-z]\\(").matcher(formula).find()) formula = StringsKt.replace(formula, ",", ".", false);
            // Uppercasing comes after the comma step and matches the uppercase texts the rule
            // checks compare against, so "=b2*c2" is accepted.
            formula = formula.toUpperCase(Locale.ROOT);

            // Get cell tag and row number
            String cellTag = editText.getTag().toString();
            // rowNum is the digits of the tag, e.g. "3" for D3; the rule checks build their
            // expected formulas from it.
            String rowNum = filterTo(cellTag, new StringBuilder(), Character::isDigit).toString();

            // Get rule for this cell
            CellRule rule = (CellRule) currentQuestion.rules.get(cellTag);
            if (rule == null) return;  // silently skip unregistered cells

            // Evaluate formula with explicit currentTag for circular protection
            String autoResult = evaluateFormula(formula, cellTag);
            // A non-numeric result leaves checkNum null, which the next test treats as 0 and
            // therefore rejects.
            Double checkNum = StringsKt.toDoubleOrNull(autoResult);

            // A result must have the sign of the row's starting value (B), so B-C and C-B are told apart.
            CellValue start = cells.get("B" + rowNum);
            Double startNum = start != null && start.value != null ? StringsKt.toDoubleOrNull(start.value) : null;
            // Example: in "Networking Loss" B2 = -45 and C2 = 12, so sign is -1. =B2-C2 gives -57,
            // and -57 * -1 = 57 passes; =C2-B2 gives 57 and fails. A result of exactly 0 always
            // fails.
            double sign = startNum != null && startNum < 0 ? -1.0 : 1.0;
            if ((checkNum != null ? checkNum.doubleValue() : 0.0) * sign <= 0.0 || StringsKt.startsWith(autoResult, "#", false)) {
                editText.setTextColor(Color.RED);
                Toast.makeText(this, "ውጤቱ ልክ አይደለም / Invalid result", Toast.LENGTH_SHORT).show();
                return;
            }

            // Validate the formula against the cell's rule
            switch (rule) {
                // The SUM rule needs a formula containing "+" or "SUM(" whose value lies within
                // 0.01 of the expected sum.
                case SUM:
                    int r = Integer.parseInt(rowNum);
                    String col = filterTo(cellTag, new StringBuilder(), Character::isLetter).toString();
                    String prevTag = col + (r - 1);
                    CellValue prevCell = cells.get(prevTag);
                    double expectedSum;

                    // A column-B cell below row 2 whose upper neighbour has a value expects the
                    // column above it: Expense Report's B5 expects 4000 + 500 + 1200 = 5700. Any
                    // other cell expects B + C of its own row. Tax Calculation's D2 therefore
                    // expects 15000 plus whatever C2 holds (2250 once =B2*0.15 is accepted), and a
                    // missing C2 counts as 0.
                    if (prevCell != null && prevCell.value != null && prevCell.value.length() > 0 && r > 2 && Intrinsics.areEqual(col, "B")) {
                        List<Double> range = collectNumbers(col + "2:" + col + (r - 1));
                        expectedSum = CollectionsKt.sumOfDouble(range);
                    } else {
                        CellValue cell = cells.get("B" + r);
                        double val = cell != null && cell.value != null ? StringsKt.toDoubleOrNull(cell.value) != null ? StringsKt.toDoubleOrNull(cell.value) : 0.0 : 0.0;
                        cell = cells.get("C" + r);
                        double cval = cell != null && cell.value != null ? StringsKt.toDoubleOrNull(cell.value) != null ? StringsKt.toDoubleOrNull(cell.value) : 0.0 : 0.0;
                        expectedSum = val + cval;
                    }
                    Double numValue = StringsKt.toDoubleOrNull(autoResult);
                    // numValue is non-null here, because the sign test has already rejected
                    // non-numeric results.
                    double userSum = numValue != null ? numValue : -1.0;

                    boolean isCorrectSum = (StringsKt.contains(formula, "+", false) ||
                            StringsKt.contains(formula, "SUM(", false)) &&
                            Math.abs(userSum - expectedSum) < 0.01;
                    if (!isCorrectSum) {
                        editText.setTextColor(Color.RED);
                        Toast.makeText(this, "የተሳሳተ ፎርሙላ / Incorrect formula", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;

                case PRODUCT:
                    // The PRODUCT rule compares formula text, not the value: for row 2, =B2*C2 and
                    // =C2*B2 pass, and =B2*C2*5 covers Solar Efficiency's five sunlight hours. Any
                    // other spelling, such as =C2*B2*5 or added parentheses, is rejected even when
                    // it gives the same number.
                    boolean validFormulaProduct =
                            Intrinsics.areEqual(formula, "=B" + rowNum + "*C" + rowNum) ||
                                    Intrinsics.areEqual(formula, "=C" + rowNum + "*B" + rowNum) ||
                                    Intrinsics.areEqual(formula, "=B" + rowNum + "*C" + rowNum + "*5");
                    if (!validFormulaProduct) {
                        editText.setTextColor(Color.RED);
                        Toast.makeText(this, "የተሳሳተ ፎርሙላ / Incorrect formula", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;

                case PERCENT:
                    // Only these exact texts pass: B times the rate written as a decimal or with
                    // %. The list holds the 15%, 7% and 10% forms used by the pool's percent
                    // questions, and each form is accepted for any PERCENT cell.
                    boolean validFormulaPercent =
                            Intrinsics.areEqual(formula, "=B" + rowNum + "*0.15") ||
                                    Intrinsics.areEqual(formula, "=B" + rowNum + "*15%") ||
                                    Intrinsics.areEqual(formula, "=B" + rowNum + "*0.07") ||
                                    Intrinsics.areEqual(formula, "=B" + rowNum + "*7%") ||
                                    Intrinsics.areEqual(formula, "=B" + rowNum + "*0.1") ||
                                    Intrinsics.areEqual(formula, "=B" + rowNum + "*0.10") ||
                                    Intrinsics.areEqual(formula, "=B" + rowNum + "*10%");
                    if (!validFormulaPercent) {
                        editText.setTextColor(Color.RED);
                        Toast.makeText(this, "የተሳሳተ ፎርሙላ / Incorrect formula", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;

                case EXACT:
                    // Accepts a division B/C or either order of subtraction. The sign test has
                    // already decided which subtraction fits: for Customer Discount's D3, =B3-C3
                    // gives 11200 and passes, while =C3-B3 gives -11200 and was rejected there.
                    boolean validFormulaExact =
                            Intrinsics.areEqual(formula, "=B" + rowNum + "/C" + rowNum) ||
                                    Intrinsics.areEqual(formula, "=B" + rowNum + "-C" + rowNum) ||
                                    Intrinsics.areEqual(formula, "=C" + rowNum + "-B" + rowNum);
                    if (!validFormulaExact) {
                        editText.setTextColor(Color.RED);
                        Toast.makeText(this, "የተሳሳተ ፎርሙላ / Incorrect formula", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    break;

                default:
                    throw new NoWhenBranchMatchedException();
            }

            // Correct answer
            editText.setText(autoResult);
            editText.setTextColor(Color.parseColor("#4CAF50"));
            editText.setTypeface(null, Typeface.BOLD);
            String formulaText = formulaBar.getText().toString();
            cells.put(cellTag, new CellValue(autoResult, formulaText));
            Toast.makeText(this, "ትክክል / Correct 💥", Toast.LENGTH_SHORT).show();

            // Only the question's target cell schedules the follow-up, which runs on the main
            // looper 1500 ms later.
            if (Intrinsics.areEqual(cellTag, currentQuestion.targetCell)) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.postDelayed(new DelayedAction(this, 0), 1500L);
            }
        } catch (Throwable th) {
            // rethrowUnchecked throws the original throwable, so checked exceptions such as the
            // IOException declared by collectNumbers leave this method without a throws clause;
            // the throw keyword here only satisfies the compiler.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the same object is thrown. At the
        // call site T is inferred as an unchecked type, which is why no throws clause is needed
        // there.
        throw (T) thrown;
    }
}
