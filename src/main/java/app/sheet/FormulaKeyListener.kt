/*
 * Routes clicks from many screens through one listener class, where the integer kind picks the
 * handler and fixes what the owner and argument casts must be. Kind 1 holds most of the logic: it
 * edits a spreadsheet grid, building cell backgrounds, filling formulas, building SUM ranges and
 * copying tab-separated text. Kind 2 edits styled text in a typing game and checks the result
 * against the current challenge. Kind 10 parses a text table into a saved sheet file and opens it.
 * The other kinds forward to fragments, dialogs, animations, share or view intents.
 */
package app.sheet

import android.graphics.Color
import android.net.Uri
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.example.myapplication.FormulaPracticeActivity
import com.example.myapplication.GameActivity
import com.example.myapplication.PendingActivity
import com.example.myapplication.QuestionActivity
import com.example.myapplication.R
import com.example.myapplication.SalaryCalculatorActivity
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

// Click listener shared by several screens; kind selects the handler and the meaning of the two arguments.
class FormulaKeyListener(val kind: Int, val owner: Any, val argument: Any): View.OnClickListener {
    /**
     * Each branch casts owner and argument to the types its kind expects, so a listener built with
     * a mismatched pair throws ClassCastException on the first click rather than at construction.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 has no logic of its own: the argument string is handed unchanged to the
            // controller.
            0 -> { val keyboardController = owner as KeyboardController
                val command = argument as String
                keyboardController.onKeyPressed(command) }
            // The selection set and the cell model map are taken from the activity by reference,
            // so the clear and remove calls below change the activity's own state.
            1 -> { val key = argument as String; val activity = owner as FormulaPracticeActivity; val selectedCells = activity.selectedCells; val cellModels = activity.cellModels
            when (key) {
            "DEL" -> {
                // Clear selected cells
                if (selectedCells.isEmpty()) {
                    Toast.makeText(activity, "No cells selected", Toast.LENGTH_SHORT).show()
                } else {
                    // Default state
                    val densityDefault = activity.resources.displayMetrics.density
                    // Each cell background is two stacked rectangles: a gray one covering the
                    // whole cell and a fill layer drawn on top of it.
                    val whiteFill = android.graphics.drawable.GradientDrawable().apply {
                        shape = android.graphics.drawable.GradientDrawable.RECTANGLE
                        setColor(android.graphics.Color.WHITE)
                    }
                    val strokeGray = android.graphics.drawable.GradientDrawable().apply {
                        shape = android.graphics.drawable.GradientDrawable.RECTANGLE
                        setColor(android.graphics.Color.parseColor("#DCDCDC"))
                    }
                    val normalLayers = arrayOf<android.graphics.drawable.Drawable>(strokeGray, whiteFill)
                    val normalLayer = android.graphics.drawable.LayerDrawable(normalLayers)
                    // The fill layer is inset one density-independent pixel on the right and
                    // bottom, so the gray shows as a grid line on those two edges only; at density
                    // 2.0 the inset is 2 px.
                    val insetPxNormal = (1 * densityDefault).toInt()
                    normalLayer.setLayerInset(1, 0, 0, insetPxNormal, insetPxNormal)
                    
                    // Focused state
                    val focusedFill = android.graphics.drawable.GradientDrawable().apply {
                        shape = android.graphics.drawable.GradientDrawable.RECTANGLE
                        setColor(android.graphics.Color.parseColor("#FFF9C4"))
                    }
                    val strokeGray2 = android.graphics.drawable.GradientDrawable().apply {
                        shape = android.graphics.drawable.GradientDrawable.RECTANGLE
                        setColor(android.graphics.Color.parseColor("#DCDCDC"))
                    }
                    val focusedLayers = arrayOf<android.graphics.drawable.Drawable>(strokeGray2, focusedFill)
                    val focusedLayer = android.graphics.drawable.LayerDrawable(focusedLayers)
                    focusedLayer.setLayerInset(1, 0, 0, insetPxNormal, insetPxNormal)

                    // Clearing removes the model entry, which recalculateAll then sees as an empty
                    // cell, and resets the visible text and background only for cells whose view
                    // is found by tag.
                    for (id in selectedCells) {
                        cellModels.remove(id)
                        val editText = activity.excelGrid.findViewWithTag<EditText>(id)
                        if (editText != null) {
                            editText.setText("")
                            // Each cell gets its own state list, which shows the focused layer
                            // while the field has focus and the normal layer otherwise.
                            val sl = android.graphics.drawable.StateListDrawable().apply {
                                addState(intArrayOf(android.R.attr.state_focused), focusedLayer)
                                addState(intArrayOf(), normalLayer)
                            }
                            editText.background = sl
                            // Assigning a layered background can change the view's padding, so it
                            // is set back to zero to keep the text placement of the other cells.
                            editText.setPadding(0, 0, 0, 0)
                        }
                    }
                    // The selection is cleared before recalculation, so formulas that read the
                    // cleared cells are evaluated against empty models.
                    selectedCells.clear()
                    activity.recalculateAll()
                    Toast.makeText(activity, "Cleared", Toast.LENGTH_SHORT).show()
                }
            }
            "%" -> { activity.insertIntoFormula(key) }
            "SEL" -> {
                // The flag is flipped before the button is restyled, so the branch below describes
                // the new mode.
                activity.isFormulaMode = !activity.isFormulaMode
                
                // Find the selection button to toggle its appearance
                val selBtn = activity.formulaShortcutContainer.findViewWithTag<Button>("SEL")
                
                val msg: String
                if (activity.isFormulaMode) {
                    msg = "Selection Mode ON"
                    selBtn?.setBackgroundColor(Color.parseColor("#E75F31"))
                    selBtn?.setTextColor(Color.WHITE)
                    activity.styleGrid()
                } else {
                    msg = "Selection Mode OFF"
                    selBtn?.setBackgroundColor(Color.TRANSPARENT)
                    selBtn?.setTextColor(Color.BLACK)
                    
                    // Clear selections when leaving formula mode
                    selectedCells.clear()
                    // Turning selection mode off clears the selection and restyles the grid first,
                    // then repaints the single active cell, because styleGrid would otherwise
                    // leave it drawn as a plain cell.
                    activity.styleGrid()
                    
                    // Restore single highlight if active
                    activity.activeCellInput?.let { activity.highlightCell(it); it.setBackgroundColor(Color.parseColor("#FFF9C4")) }
                }
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            }
            "+ROW" -> { v.performHapticFeedback(HapticFeedbackConstants.GESTURE_END) }
            "-ROW" -> {
                // Deletion waits for confirmation; the Yes button hands the activity to
                // DeleteRowListener with mode 1, and No only closes the dialog.
                AlertDialog.Builder(activity).setTitle("Delete Row").setMessage("Are you sure you want to remove this row?")
                    .setPositiveButton("Yes", DeleteRowListener(activity, 1))
                    .setNegativeButton("No", null).show()
            }
            "FILL" -> {
                // 1. Get the source cell that has the formula
                val activeId = activity.activeCellInput?.let { it.tag.toString() }
                // Fill runs only from an active cell whose stored formula starts with "=", so
                // plain values and empty cells do nothing beyond the haptic tap.
                val sourceModel = if (activeId != null) cellModels[activeId] else null
                val sourceFormula = sourceModel?.formula
                
                if (activeId != null && sourceFormula != null && sourceFormula.startsWith("=")) {
                    // Only the first letter of the id is used as the column, and the digits become
                    // the row; for "B2" this gives 'B' and 2.
                    val colChar = activeId.filter { it.isLetter() }[0]
                    val rowNum = activeId.filter { it.isDigit() }.toInt()
                    
                    // 2. Determine fill direction from the cell to the left of the source
                    val leftVal = if (colChar > 'A') cellModels["${colChar-1}${rowNum}"]?.displayValue else null
                    
                    // With data to the left the fill runs down the rows, otherwise along the row to the right.
                    val isHorizontal = leftVal != null && leftVal.isNotEmpty()

                    // 3. Fill contiguous cells and update their formulas
                    for (i in 1..20) {
                        // With data to the left, targets go down one column; for source B2 with
                        // "=A2*2", i = 1 and 2 give B3 and B4. Otherwise they go right along the
                        // row: C5 gives D5, E5.
                        val cTargetChar = if (isHorizontal) colChar else (colChar + i)
                        val rTarget = if (isHorizontal) rowNum + i else rowNum
                        val targetId = "$cTargetChar$rTarget"
                        
                        // 4. Stop as soon as the neighbouring cell that guides the fill is missing or empty
                        val prevId = if (isHorizontal) "${(cTargetChar-1)}${rTarget}" else "${cTargetChar}${rTarget-1}"
                        // The guiding neighbour is the cell left of each target when filling down,
                        // and the cell above it when filling right; filling B3 needs A3 to have a
                        // non-empty display value.
                        val prevModel = cellModels[prevId]
                        val prevVal = prevModel?.displayValue
                        
                        // A gap ends the fill at once, so at most 20 cells change and no cell past
                        // the first gap is filled.
                        if (prevVal == null || prevVal.isEmpty()) {
                            // Data flow is interrupted
                            break
                        }

                        // 5. Adjust Formula
                        // Calculate shift based on distance from the source cell
                        val shiftCol = if (isHorizontal) 0 else i
                        val shiftRow = if (isHorizontal) i else 0
                        // The shift grows with the distance from the source, so the third target
                        // down gets the source formula shifted by three rows.
                        val adjustedFormula = FormulaPracticeActivity.adjustFormulaForFill(sourceFormula, shiftCol, shiftRow)
                        
                        // 6. Calculate and Update Model
                        val evaluated = activity.evaluateFormula(adjustedFormula, targetId)
                        // Each target's model is replaced with the evaluated value and the shifted
                        // formula, discarding whatever it held before.
                        cellModels[targetId] = FormulaPracticeActivity.CellModel(evaluated, adjustedFormula)
                        
                        // 7. Immediate UI update
                        val targetEditText = activity.excelGrid.findViewWithTag<EditText>(targetId)
                        targetEditText?.setText(evaluated)
                    }
                    // A full recalculation follows the per-cell updates so cells that depend on
                    // the filled cells pick up the new values.
                    activity.recalculateAll()
                    Toast.makeText(activity, "Smart Fill Complete", Toast.LENGTH_SHORT).show()
                }
                // The long-press haptic runs whether or not anything was filled; the toast only
                // shows after a fill.
                v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
            "MAX" -> { val range = activity.autoSumRange(); activity.setFormulaText(if (range.isNotEmpty()) "=MAX($range)" else "=MAX(") }
            "MIN" -> { val range = activity.autoSumRange(); activity.setFormulaText(if (range.isNotEmpty()) "=MIN($range)" else "=MIN(") }
            "AVERAGE" -> { val range = activity.autoSumRange(); activity.setFormulaText(if (range.isNotEmpty()) "=AVERAGE($range)" else "=AVERAGE(") }
            "PRODUCT" -> { val range = activity.autoSumRange(); activity.setFormulaText(if (range.isNotEmpty()) "=PRODUCT($range)" else "=PRODUCT(") }
            "COPY" -> {
                // Copying with an empty selection does nothing and shows no message.
                if (selectedCells.isNotEmpty()) {
                    val pattern = java.util.regex.Pattern.compile("([A-Z]+)(\\d+)")
                    data class CellRef(val row: Int, val col: String, val id: String)
                    
                    // Ids are split into letters and row number; an id that does not match gets
                    // row 0 and an empty column, so it sorts ahead of every real row and column.
                    val refs = selectedCells.map { id ->
                        val m = pattern.matcher(id)
                        if (m.find()) {
                            CellRef(m.group(2)?.toIntOrNull() ?: 0, m.group(1) ?: "", id)
                        } else {
                            CellRef(0, "", id)
                        }
                    }
                    
                    // Group by row for proper spreadsheet ordering (ascending)
                    val rows = refs.groupBy { it.row }.toSortedMap()
                    
                    // Identify all columns involved in the selection to handle sparse rows
                    val allCols = refs.map { it.col }.toSet().toList().sorted()
                    
                    // Each row becomes one line with a tab-separated slot for every column used
                    // anywhere in the selection, so the block stays rectangular. For A1, C1 and B2
                    // the output is "a1\t\tc1" then "\tb2\t".
                    val sb = StringBuilder()
                    rows.forEach { (_, rowRefs) ->
                        val rowValuesMap = rowRefs.associate { it.col to (cellModels[it.id]?.displayValue ?: "") }
                        val line = allCols.joinToString("\t") { col -> rowValuesMap[col] ?: "" }
                        sb.append(line).append("\n")
                    }
                    
                    val clipboard = activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                    // Only the trailing newline and whitespace are trimmed, so leading empty
                    // columns in the first row keep their tabs.
                    clipboard.setPrimaryClip(android.content.ClipData.newPlainText("SpreadsheetData", sb.toString().trimEnd()))
                    Toast.makeText(activity, "Copied grid to clipboard", Toast.LENGTH_SHORT).show()
                }
            }
            "Σ" -> {
                // The SUM shortcut needs an active cell; without one, or with an id lacking a
                // letter or a number, the key does nothing.
                val activeId = activity.activeCellInput?.let { it.tag.toString() }
                if (activeId != null) {
                    val col = activeId.filter { it.isLetter() }.firstOrNull()
                    val row = activeId.filter { it.isDigit() }.toIntOrNull()
                    if (col != null && row != null) {
                        // A numeric value directly above wins over one to the left; the vertical
                        // run is tried first.
                        val upVal = cellModels["${col}${row-1}"]?.displayValue
                        if (upVal != null && upVal.isNotEmpty() && upVal.toDoubleOrNull() != null) {
                            // The run walks upward while each cell holds a number, stopping at row
                            // 1. For active A5 with A4 = 3, A3 = 2 and A2 empty, startRow ends at
                            // 3 and the formula is "=SUM(A3:A4)".
                            var startRow = row - 1
                            while (startRow > 1) {
                                val prevVal = cellModels["${col}${startRow-1}"]?.displayValue
                                if (prevVal == null || prevVal.isEmpty() || prevVal.toDoubleOrNull() == null) break
                                startRow--
                            }
                            // A run of one cell produces a single reference such as "=SUM(A4)"
                            // instead of a range.
                            val range = if (startRow < row - 1) "${col}${startRow}:${col}${row-1}" else "${col}${row-1}"
                            activity.setFormulaText("=SUM($range)")
                        } else {
                            val leftCol = col - 1
                            val leftVal = cellModels["${leftCol}${row}"]?.displayValue
                            // The column walk mirrors the row walk and stops at column A; for
                            // active D2 with numbers in A2, B2 and C2 the result is "=SUM(A2:C2)".
                            if (col > 'A' && leftVal != null && leftVal.isNotEmpty() && leftVal.toDoubleOrNull() != null) {
                                var startCol = leftCol
                                while (startCol > 'A') {
                                    val prevCol = startCol - 1
                                    val prevVal = cellModels["${prevCol}${row}"]?.displayValue
                                    if (prevVal == null || prevVal.isEmpty() || prevVal.toDoubleOrNull() == null) break
                                    startCol = prevCol
                                }
                                val range = if (startCol < leftCol) "${startCol}${row}:${leftCol}${row}" else "${leftCol}${row}"
                                activity.setFormulaText("=SUM($range)")
                            } else {
                                // With no numeric neighbour above or to the left the formula is
                                // left open as "=SUM(" for the user to finish.
                                activity.setFormulaText("=SUM(")
                            }
                        }
                    }
                }
            }
            "CLR" -> { activity.etFormulaBar.text.clear(); activity.activeCellInput?.setText("") }
            "$" -> { activity.toggleAbsoluteReference() }
            "\n" -> { activity.insertIntoFormula("\n") }
            else -> { activity.etFormulaBar.requestFocus(); val editable = activity.etFormulaBar.text ?: return
                // A selection index of -1 is treated as the end of the text, so input goes to the
                // end when the bar has no cursor.
                val start = activity.etFormulaBar.selectionStart.let { if(it == -1) editable.length else it }; val end = activity.etFormulaBar.selectionEnd.let { if(it == -1) editable.length else it }
                // The key replaces the selected span; with "=A1" selected from 1 to 3 and key "B"
                // the text becomes "=B" and the cursor moves to 2.
                editable.replace(minOf(start, end), maxOf(start, end), key); activity.etFormulaBar.setSelection(minOf(start, end) + key.length) } }
            // The tap haptic follows every kind-1 key except when the formula bar has no text
            // object, where the early return skips it.
            v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP) }
            // Kind 2 edits the game's spannable text, keeping levelText as a plain-string copy of
            // formattedText after every edit so length and substring checks see the same content.
            2 -> { val key = argument as String; val activity = owner as GameActivity
                // Handle cursor and editing keys first, then formatting keys in word mode
                when (key) {
                    "Enter" -> {
                        // Enter inserts at the cursor, moves the cursor past the new line and
                        // drops any selection.
                        activity.formattedText.insert(activity.cursor, "\n")
                        activity.levelText = activity.formattedText.toString()
                        activity.cursor += 1
                        activity.selectionLength = 0
                        activity.renderText()
                    }
                    "Home" -> { // Move to start of current line, or of the whole text in word mode
                        // While selecting, selectionLength changes by the distance moved, so the
                        // anchor stays fixed; from cursor 8 with length 0 to line start 3 it
                        // becomes -5.
                        val lineStart = if (activity.wordMode) 0 else activity.currentLineRange().first
                        if (activity.selecting) activity.selectionLength += (lineStart - activity.cursor) else activity.selectionLength = 0
                        activity.cursor = lineStart
                        activity.renderText()
                    }
                    "End" -> { // Move to end of current line, or of the whole text in word mode
                        // End mirrors Home: moving from 3 to line end 10 while selecting adds 7 to
                        // the selection length.
                        val lineEnd = if (activity.wordMode) activity.levelText.length else activity.currentLineRange().second
                        if (activity.selecting) activity.selectionLength += (lineEnd - activity.cursor) else activity.selectionLength = 0
                        activity.cursor = lineEnd
                        activity.renderText()
                    }
                    "Left" -> activity.moveCursor(-1)
                    "Right" -> activity.moveCursor(1)
                    "A" -> { if (activity.wordMode) { activity.cursor = activity.levelText.length; activity.selectionLength = activity.levelText.length; activity.renderText() } }
                    "S" -> { if (activity.cursor > 0) { activity.formattedText.delete(activity.cursor - 1, activity.cursor); activity.levelText = activity.formattedText.toString(); activity.cursor -= 1; activity.selectionLength = 0; activity.renderText() } }
                    else -> { if (activity.wordMode) {
                        // A positive length selects the text before the cursor and a negative one
                        // the text after it: cursor 10 with length 4 gives 6 to 10, cursor 3 with
                        // length -5 gives 3 to 8.
                        if (activity.selectionLength != 0) {
                            val start = if (activity.selectionLength > 0) activity.cursor - activity.selectionLength else activity.cursor; val end = if (activity.selectionLength > 0) activity.cursor else activity.cursor - activity.selectionLength
                            // Both ends are clamped to the text length, so a stale length cannot
                            // produce an out-of-range span or substring.
                            val safeStart = minOf(start, end).coerceIn(0, activity.levelText.length); val safeEnd = maxOf(start, end).coerceIn(0, activity.levelText.length)
                            when (key) {
                                // Core Styles
                                "I" -> { activity.toggleStyle(android.graphics.Typeface.ITALIC, safeStart, safeEnd); activity.renderText() }
                                "B" -> { activity.toggleStyle(android.graphics.Typeface.BOLD, safeStart, safeEnd); activity.renderText() }
                                "U" -> { val spans = activity.formattedText.getSpans(safeStart, safeEnd, android.text.style.UnderlineSpan::class.java); if (spans.isNotEmpty()) spans.forEach { activity.formattedText.removeSpan(it) } else activity.formattedText.setSpan(android.text.style.UnderlineSpan(), safeStart, safeEnd, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); activity.renderText() }
                                "E", "L", "R" -> {
                                    val alignment = when(key) { "E" -> android.text.Layout.Alignment.ALIGN_CENTER; "R" -> android.text.Layout.Alignment.ALIGN_OPPOSITE; else -> android.text.Layout.Alignment.ALIGN_NORMAL }
                                    // Alignment replaces any alignment spans on the current line,
                                    // so repeated presses do not stack spans.
                                    val lineRange = activity.currentLineRange(); val oldSpans = activity.formattedText.getSpans(lineRange.first, lineRange.second, android.text.style.AlignmentSpan::class.java); oldSpans.forEach { activity.formattedText.removeSpan(it) }
                                    activity.formattedText.setSpan(android.text.style.AlignmentSpan.Standard(alignment), lineRange.first, lineRange.second, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); activity.renderText()
                                }
                            }
                            // The challenge is checked after every formatting key, using the
                            // trimmed selected text, which must contain the challenge word.
                            val styledText = activity.levelText.substring(safeStart, safeEnd).trim(); val currentChallenge = activity.currentChallenge
                            if (currentChallenge != null && styledText.contains(currentChallenge.word)) {
                                var allCorrect = true
                                // Bold, italic and underline are checked through spans over the
                                // selection; any other required shortcut counts only if it is the
                                // key just pressed, so a challenge needing two alignment keys
                                // cannot both pass at once.
                                currentChallenge.shortcuts.forEach { style ->
                                    val correct = when (style) {
                                        // Core Styles
                                        "B" -> activity.formattedText.getSpans(safeStart, safeEnd, android.text.style.StyleSpan::class.java).any { it.style == android.graphics.Typeface.BOLD }
                                        "I" -> activity.formattedText.getSpans(safeStart, safeEnd, android.text.style.StyleSpan::class.java).any { it.style == android.graphics.Typeface.ITALIC }
                                        "U" -> activity.formattedText.getSpans(safeStart, safeEnd, android.text.style.UnderlineSpan::class.java).isNotEmpty()
                                        else -> key == style
                                    }
                                    // One failed style sets allCorrect to false, and nothing later
                                    // sets it back.
                                    if (!correct) { allCorrect = false; return@forEach }
                                }
                                // A wrong answer only plays a fade-in on the enemy text and leaves
                                // health unchanged.
                                if (!allCorrect) { activity.enemyText.startAnimation(android.view.animation.AnimationUtils.loadAnimation(activity, android.R.anim.fade_in)) }
                                else {
                                    // Each correct answer removes 25 health; when health reaches 0
                                    // or below the level counts as won.
                                    activity.health -= 25; activity.healthBar.progress = activity.health; activity.instructionText.text = "✅ ትክክል / Correct"; activity.instructionText.setBackgroundColor(Color.parseColor("#C8E6C9")); val won = activity.health <= 0
                                    // A win schedules DelayedLevelStart mode 1 after 1200 ms, any
                                    // other correct answer mode 2 after 800 ms.
                                    activity.enemyText.postDelayed(DelayedLevelStart(activity, if (won) 1 else 2), if (won) 1200L else 800L)
                                }
                            }
                        } else { activity.enemyText.startAnimation(android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.shake)) }
                    } else { activity.enemyText.startAnimation(android.view.animation.AnimationUtils.loadAnimation(activity, R.anim.shake)) } } }
                // Word mode, the Ctrl state, stays on only through A, Home and End; any other key
                // turns it off and untints the button.
                if (activity.wordMode && !listOf("A", "Home", "End").contains(key)) { activity.wordMode = false; GameActivity.tintButton(activity.ctrlButton, false) }
                // Shift stays active only across Left and Right, so the selection can be extended
                // one character at a time.
                if (activity.selecting && !listOf("Left", "Right").contains(key)) { activity.selecting = false; GameActivity.tintButton(activity.shiftButton, false) }
            }
            // Kind 3 passes the stored view to the home fragment's database load.
            3 -> { val homeFragment = owner as HomeFragment; val view = argument as android.view.View
                homeFragment.loadFromDatabase(view) }
            // Kind 4 plays the fade-in on the clicked view before asking the system to open the
            // support chat link.
            4 -> { val animFadeIn = owner as android.view.animation.Animation; val pendingActivity = argument as PendingActivity
                v.startAnimation(animFadeIn); val telegramUri = Uri.parse("https://t.me/examplesupport")
                // Any exception from starting the view intent, such as no app handling it, is
                // caught and shown as a short toast.
                val telegramIntent = android.content.Intent(android.content.Intent.ACTION_VIEW, telegramUri); try { pendingActivity.startActivity(telegramIntent) }
                catch (e: Exception) { android.widget.Toast.makeText(pendingActivity, "Telegram not installed", android.widget.Toast.LENGTH_SHORT).show() } }
            5 -> { val coursesFragment = owner as CoursesFragment; val dialog = argument as android.app.AlertDialog
                // Logging out first cancels queued network requests under the fragment's tag, so
                // late responses do not refill the cleared state.
                RequestQueueHolder.Companion.getInstance(coursesFragment.requireContext()).requestQueue.cancelAll(coursesFragment.requestTag)
                // Stored preferences and all rows of both user tables are wiped, then the database
                // is closed.
                coursesFragment.sharedPref.edit().clear().apply(); val helper = CourseDatabase(coursesFragment.requireContext()); val db = helper.writableDatabase
                db.delete("user_courses", null, null); db.delete("user_subscriptions", null, null); db.close()
                // The subscription views are removed before refreshState rebuilds the screen, and
                // the dialog closes last.
                Toast.makeText(coursesFragment.requireContext(), "Logged out", Toast.LENGTH_SHORT).show(); coursesFragment.rootView.findViewById<android.widget.LinearLayout>(R.id.subscriptionContainer).removeAllViews()
                coursesFragment.refreshState(); dialog.dismiss() }
            6 -> { val key = argument as String; val activity = owner as QuestionActivity
                // Kind 6 writes the same text to the formula bar and the selected cell; CLR
                // empties both, other keys append and move the cell cursor to its end.
                if (key == "CLR") { activity.formulaBar.text.clear(); activity.selectedCell?.setText("") }
                else { activity.formulaBar.append(key); activity.selectedCell?.let { it.setText(it.text.toString() + key); it.setSelection(it.text.length) } } }
            7 -> { val activity = owner as SalaryCalculatorActivity
                val netSalaryView = argument as android.widget.TextView
                // Kind 7 shares the net salary text as plain text through the system chooser.
                val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND); shareIntent.type = "text/plain"
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Calculated my salary on Sample App! Net: ${netSalaryView.text}")
                activity.startActivity(android.content.Intent.createChooser(shareIntent, "Share via")) }
            8 -> { val aboutText = owner as android.widget.TextView; val aboutHeader = argument as android.widget.TextView
                // Kind 8 toggles the text between visible and gone and shows an up arrow when it
                // is open and a down arrow when it is closed.
                val iconRes = if (aboutText.visibility == View.GONE) { aboutText.visibility = View.VISIBLE; R.drawable.baseline_arrow_drop_up_24 }
                else { aboutText.visibility = View.GONE; R.drawable.baseline_arrow_drop_down_24 }
                aboutHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0) }
            9 -> { val courseAdapter = owner as CourseGridAdapter; val courseEntry = argument as CourseEntry
                // Kind 9 shrinks the card to 95 % over 100 ms, then hands it to CardAnimationEnd
                // with mode 0.
                v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).withEndAction(CardAnimationEnd(v, courseAdapter, courseEntry, 0)).start() }
            // Kind 10 turns table text into a new sheet file named with the current time, stores
            // it in preferences and opens the practice sheet on it.
            10 -> {        val mediaAdapter = owner as app.sheet.MediaAdapter;
        val rawTableDataString = argument as String;
        val fileName = "Try_Exercise_${System.currentTimeMillis()}";
        val context = mediaAdapter.context;
        val prefs = context.getSharedPreferences("SpreadsheetFiles", android.content.Context.MODE_PRIVATE);
        val editor = prefs.edit();
        val gson = Gson();
        // The stored set is copied into a new HashSet before adding the name, so the set returned
        // by the preferences is not edited in place.
        val fileList = HashSet(prefs.getStringSet("file_list", mutableSetOf()) ?: mutableSetOf());
        fileList.add(fileName);
        val initialMap = HashMap<String, Map<String, String>>();
        // Every non-empty row gets the next row number, starting at 1; skipped rows do not use up
        // a number.
        val rows = rawTableDataString.split("\n");
        var isFirstRow = true;
        var currentRowNum = 1;
        for (rowStr in rows) {
            val trimmedRow = rowStr.trim();
            if (trimmedRow.isEmpty()) continue;
            // Split by TWO or more spaces or tabs, to avoid splitting inside a single word
            val columns = trimmedRow.split(java.util.regex.Pattern.compile(" {2,}|\\t+"));
            // HTML tags are stripped and non-breaking space entities become spaces, and cells left
            // empty are dropped, which shifts later values one column left.
            val cleanColumns = columns.map { col ->
                java.util.regex.Pattern.compile("<[^>]*>").matcher(col).replaceAll("").replace("&nbsp;", " ").trim()
            }.filter { it.isNotEmpty() }.toMutableList();
            if (cleanColumns.isEmpty()) continue;
            // Only the first kept row can be a header, and only if every cell is a single letter;
            // "A  B  C" is skipped while "1  10  20" is kept.
            if (isFirstRow) {
                isFirstRow = false;
                // Only skip header if it looks like a header
                var looksLikeHeader = true;
                for (col in cleanColumns) {
                    if (col.length > 1 || (col.isNotEmpty() && col.first().uppercaseChar() !in 'A'..'Z')) {
                        looksLikeHeader = false; break
                    }
                }
                if (looksLikeHeader) {
                    continue
                }
            }
            if (cleanColumns.isNotEmpty()) {
                // Remove any leading indices/numbers that sometimes show up
                if (cleanColumns[0].all { it.isDigit() }) { cleanColumns.removeAt(0) }
            }
            // An all-digit first cell counts as a row index and is removed, so "1  10  20" stores
            // A1 = 10 and B1 = 20.
            if (cleanColumns.isNotEmpty()) {
                var actualColNum = 1;
                for (value in cleanColumns) {
                    // A question-mark symbol marks a blank to solve, so it is stored as an empty
                    // cell.
                    val displayVal = if (value == "❓") "" else value;
                    // Column letters come from the position after cleaning, A for the first value,
                    // B for the second.
                    val colChar = ('A' + actualColNum - 1);
                    val id = "$colChar$currentRowNum";
                    initialMap[id] = mapOf("inputValue" to displayVal, "displayValue" to displayVal);
                    actualColNum++
                }
                currentRowNum++
            }
        }
        // The grid is saved as JSON with equal input and display values, and the file list is
        // written in the same edit.
        editor.putString("file_$fileName", gson.toJson(initialMap));
        editor.putStringSet("file_list", fileList);
        editor.apply();
        android.widget.Toast.makeText(context, "Opening in Formula Practice Sheet...", android.widget.Toast.LENGTH_SHORT).show();
        // The activity is addressed by class name under the app's own package.
        val intent = android.content.Intent().setClassName(context.packageName, "${context.packageName}.FormulaPracticeActivity");
        intent.putExtra("FILE_NAME", fileName);
        // The context comes from an adapter and may not be an activity, so the launch needs a new
        // task flag.
        intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
        context.startActivity(intent)            }
            else -> { val snackbar = owner as Snackbar
                val clickListener = argument as android.view.View.OnClickListener
                // The default kind wraps a snackbar action: the wrapped listener runs first, then
                // the snackbar is dismissed with event code 1.
                clickListener.onClick(v); snackbar.dispatchDismiss(1) } }
    }

    /**
     * Takes the arguments in string, activity, kind order and passes them on in kind, owner,
     * argument order.
     */
    constructor(argument: String, owner: AppCompatActivity, kind: Int): this(kind, owner, argument)
}
