/*
 * Handles the four structural commands on a cell's popup menu (insert a column to the left, insert
 * a row above, delete a column and delete a row) by editing the activity's TableLayout grid and
 * its cellModels map in place. Grid child 0 is the header row, and child 0 of every row is a label
 * cell, so a view's child index minus one gives its zero-based column or row. Each command first
 * clears focus and activeCellInput. It then adds or removes views, rewrites labels and cell tags
 * from the changed position onward, and rebuilds cellModels under shifted keys. Both deletions
 * then restyle the headers and recalculate every cell.
 */
package app.sheet

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import com.example.myapplication.FormulaPracticeActivity
import com.example.myapplication.ColumnInsertReferenceShifter
import com.example.myapplication.FormulaPracticeActivity.CellModel
import java.util.HashMap

/**
 * cellView is the cell the menu was opened on; its index in its TableRow, and that row's index in
 * the grid, decide where each command acts.
 */
class CellMenuListener(
    val cellView: View,
    val activity: FormulaPracticeActivity
) : PopupMenu.OnMenuItemClickListener {

    /**
     * The command is chosen by matching the item title against these exact literals; every path
     * returns true, including refusals and unknown titles.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Null when the cell is not inside a TableRow, in which case each branch returns without
        // changing anything.
        val row = cellView.parent as? TableRow
        val cellModels = activity.cellModels

        when (item.title) {
            "Insert Column Left" -> {
                row ?: return true
                // Child 0 is the row label, so a click on the cell at child index 3 gives insertAt
                // 2: the new column takes that slot and the clicked column moves right.
                // coerceAtLeast turns a click on the label cell into 0 instead of -1.
                val insertAt = (row.indexOfChild(cellView) - 1).coerceAtLeast(0)

                // Focus is dropped before any view is moved or re-tagged, so no editor stays
                // attached to a cell whose tag is about to change.
                activity.currentFocus?.clearFocus()
                activity.activeCellInput = null

                val newColName = FormulaPracticeActivity.columnName(insertAt)
                val headerRow = activity.excelGrid.getChildAt(0) as TableRow

                val newHeader = activity.createHeaderCell(newColName).apply { tag = "HEADER_$newColName" }
                // The +1 skips the corner cell at the start of the header row.
                headerRow.addView(newHeader, insertAt + 1)
                activity.columnCount++

                for (i in (insertAt + 2) until headerRow.childCount) {
                    // Headers right of the new one are renamed from their new index; the header
                    // pushed from child 3 to child 4 becomes columnName(3).
                    val tv = headerRow.getChildAt(i) as? TextView ?: continue
                    val col = FormulaPracticeActivity.columnName(i - 1)
                    tv.text = col; tv.tag = "HEADER_$col"
                }

                // Grid child r is data row r because child 0 is the header row. rowCount is
                // the number of data rows.
                for (r in 1..activity.rowCount) {
                    val dataRow = activity.excelGrid.getChildAt(r) as? TableRow ?: continue
                    // Each data row gets a new editable cell tagged with the inserted column name
                    // and its row number, and the cells after it are re-tagged for their shifted
                    // positions.
                    val cell = activity.createEditableCell("${FormulaPracticeActivity.columnName(insertAt)}$r")
                    dataRow.addView(cell, insertAt + 1)
                    for (i in (insertAt + 2) until dataRow.childCount) {
                        val et = dataRow.getChildAt(i) as? EditText ?: continue
                        et.tag = "${FormulaPracticeActivity.columnName(i - 1)}$r"
                    }
                }

                // Re-key the cell models so they follow their columns one step to the right
                val shifted = HashMap<String, CellModel>()
                // Read after the header was added, so oldSize is already the new column count, and
                // the second loop below reaches the rightmost column.
                val oldSize = headerRow.childCount - 1
                // Columns left of the insertion keep their keys unchanged.
                for (col in 0 until insertAt) {
                    val colName = FormulaPracticeActivity.columnName(col)
                    for (r in 1..activity.rowCount) {
                        cellModels["$colName$r"]?.let { shifted["$colName$r"] = it }
                    }
                }
                // Each model moves from column col - 1 to column col. No key is written for
                // insertAt, so the new column starts with no models.
                for (col in (insertAt + 1) until oldSize) {
                    val oldCol = FormulaPracticeActivity.columnName(col - 1)
                    val newCol = FormulaPracticeActivity.columnName(col)
                    for (r in 1..activity.rowCount) {
                        cellModels["$oldCol$r"]?.let { shifted["$newCol$r"] = it }
                    }
                }
                // The models are built in a separate map and then swapped in, so a key written for
                // its new column is never read again as an old key.
                cellModels.clear()
                cellModels.putAll(shifted)
                // Relative references at or right of the new column follow their cells.
                val adjust = ColumnInsertReferenceShifter(insertAt, 1)
                // Matches one uppercase column letter and a row number, each with an optional $
                // prefix, and not preceded by a letter or $, so the end of a longer word such as
                // SUM1 is not taken as a reference. Each match is handed to the shifter built with
                // insertAt and 1.
                val reference = Regex("(?<![A-Za-z$])(\\$?[A-Z])(\\$?\\d+)")
                for (model in cellModels.values) {
                    // Only formulas starting with = are rewritten; plain values are left as typed.
                    if (model.formula.startsWith("=")) model.formula = reference.replace(model.formula, adjust)
                }

                activity.applyHeaderStyles()
                activity.activeCellInput = null
                activity.currentFocus?.clearFocus()
            }

            "Insert Row Above" -> {
                row ?: return true
                val table = row.parent as? TableLayout ?: return true
                // For example, a click in grid child 3 gives insertAt 2 and newRowNum 3, so the
                // new row takes child 3 and the clicked row moves to child 4.
                val insertAt = (table.indexOfChild(row) - 1).coerceAtLeast(0)

                activity.currentFocus?.clearFocus()
                activity.activeCellInput = null

                val newRowNum = insertAt + 1
                val newRow = TableRow(activity).apply {
                    // The new row starts with a label cell, followed by one editable cell per
                    // column, all tagged for the new row number.
                    addView(activity.createHeaderCell(newRowNum.toString()).apply { tag = "FROZEN_COLUMN" })
                    for (col in 0 until activity.columnCount) {
                        addView(activity.createEditableCell("${FormulaPracticeActivity.columnName(col)}$newRowNum"))
                    }
                }
                activity.excelGrid.addView(newRow, newRowNum)
                activity.rowCount++

                for (r in (insertAt + 2)..activity.rowCount) {
                    // Every row below the new one is renumbered: its label cell is rebuilt with
                    // the new number and each cell is re-tagged as columnName(i - 1) plus r.
                    val existingRow = activity.excelGrid.getChildAt(r) as? TableRow ?: continue
                    if (existingRow.getChildAt(0) is TextView) {
                        existingRow.removeViewAt(0)
                        existingRow.addView(activity.createHeaderCell(r.toString()).apply { tag = "FROZEN_COLUMN" }, 0)
                    }
                    for (i in 1 until existingRow.childCount) {
                        val et = existingRow.getChildAt(i) as? EditText ?: continue
                        et.tag = "${FormulaPracticeActivity.columnName(i - 1)}$r"
                    }
                }

                // Re-key the cell models so rows below the new one move down by one
                val shifted = HashMap<String, CellModel>()
                // The column count is taken from the header row minus its corner cell, falling
                // back to columnCount if child 0 is not a TableRow.
                val colCount = (activity.excelGrid.getChildAt(0) as? TableRow)?.let { it.childCount - 1 } ?: activity.columnCount
                // Rows above the new one keep their keys.
                for (row in 1 until newRowNum) {
                    for (col in 0 until colCount) {
                        val key = "${FormulaPracticeActivity.columnName(col)}$row"
                        cellModels[key]?.let { shifted[key] = it }
                    }
                }
                // Rows from the clicked one downward take the model from one row up, so the model
                // under row 3 moves to row 4. No key is written for newRowNum.
                for (row in (insertAt + 2)..activity.rowCount) {
                    for (col in 0 until colCount) {
                        val oldKey = "${FormulaPracticeActivity.columnName(col)}${row - 1}"
                        val newKey = "${FormulaPracticeActivity.columnName(col)}$row"
                        cellModels[oldKey]?.let { shifted[newKey] = it }
                    }
                }
                cellModels.clear()
                cellModels.putAll(shifted)
            }

            "Delete Column" -> {
                row ?: return true
                // Uses the same child-index-minus-one mapping as the column insert, so a click at
                // child 3 deletes column index 2.
                val delAt = (row.indexOfChild(cellView) - 1).coerceAtLeast(0)

                activity.currentFocus?.clearFocus()
                activity.activeCellInput = null

                val headerRow = activity.excelGrid.getChildAt(0) as TableRow
                // The delete is refused when only the corner cell and one column remain, so the
                // sheet always keeps a column. It is also refused when delAt lies outside the
                // existing columns.
                if (headerRow.childCount <= 2 || delAt !in 0 until headerRow.childCount - 1) {
                    Toast.makeText(activity, "Cannot delete column", Toast.LENGTH_SHORT).show()
                    return true
                }

                // The +1 skips the corner cell; each data row below drops the child at the same
                // index.
                headerRow.removeViewAt(delAt + 1)
                activity.columnCount--

                for (i in (delAt + 1) until headerRow.childCount) {
                    val tv = headerRow.getChildAt(i) as? TextView ?: continue
                    val col = FormulaPracticeActivity.columnName(i - 1)
                    tv.text = col; tv.tag = "HEADER_$col"
                }

                for (r in 1..activity.rowCount) {
                    val dataRow = activity.excelGrid.getChildAt(r) as? TableRow ?: continue
                    dataRow.removeViewAt(delAt + 1)
                    for (i in (delAt + 1) until dataRow.childCount) {
                        val et = dataRow.getChildAt(i) as? EditText ?: continue
                        et.tag = "${FormulaPracticeActivity.columnName(i - 1)}$r"
                    }
                }

                // Re-key the cell models so columns right of the removed one move left by one
                val shifted = HashMap<String, CellModel>()
                // Read after the removal, so oldSize is the new column count. The second loop
                // copies each model from col + 1 to col, and the old rightmost column's keys are
                // not carried over.
                val oldSize = headerRow.childCount - 1
                // Columns left of the deleted one keep their keys, and the deleted column's models
                // are not copied.
                for (col in 0 until delAt) {
                    val colName = FormulaPracticeActivity.columnName(col)
                    for (r in 1..activity.rowCount) {
                        cellModels["$colName$r"]?.let { shifted["$colName$r"] = it }
                    }
                }
                for (col in delAt until oldSize) {
                    val oldCol = FormulaPracticeActivity.columnName(col + 1)
                    val newCol = FormulaPracticeActivity.columnName(col)
                    for (r in 1..activity.rowCount) {
                        cellModels["$oldCol$r"]?.let { shifted["$newCol$r"] = it }
                    }
                }
                cellModels.clear()
                cellModels.putAll(shifted)

                activity.applyHeaderStyles()
                // Runs only after the models have been re-keyed, so every cell is recalculated
                // under its new key.
                activity.recalculateAll()
            }

            "Delete Row" -> {
                row ?: return true
                val table = row.parent as? TableLayout ?: return true
                // Uses the same mapping as the row insert: the clicked row's grid index minus one.
                val rowPos = (table.indexOfChild(row) - 1).coerceAtLeast(0)

                activity.currentFocus?.clearFocus()
                activity.activeCellInput = null

                val dataPos = rowPos + 1
                // The delete is refused when the grid holds only the header and one data row, or
                // when the clicked row is not a data row.
                if (activity.excelGrid.childCount <= 2 || rowPos !in 0 until activity.rowCount) {
                    Toast.makeText(activity, "Cannot delete row", Toast.LENGTH_SHORT).show()
                    return true
                }

                // dataPos is the clicked row's grid child index, which equals its row number
                // because the header is child 0.
                activity.excelGrid.removeViewAt(dataPos)
                activity.rowCount--

                for (r in dataPos..activity.rowCount) {
                    // Rows that moved up get their label text set to the new number and their
                    // cells re-tagged.
                    val existingRow = activity.excelGrid.getChildAt(r) as? TableRow ?: continue
                    (existingRow.getChildAt(0) as? TextView)?.text = r.toString()
                    for (i in 1 until existingRow.childCount) {
                        val et = existingRow.getChildAt(i) as? EditText ?: continue
                        et.tag = "${FormulaPracticeActivity.columnName(i - 1)}$r"
                    }
                }

                // Re-key the cell models so rows below the removed one move up by one
                val shifted = HashMap<String, CellModel>()
                val colCount = (activity.excelGrid.getChildAt(0) as? TableRow)?.let { it.childCount - 1 } ?: activity.columnCount
                // Rows above the deleted one keep their keys.
                for (r in 1 until dataPos) {
                    for (col in 0 until colCount) {
                        cellModels["${FormulaPracticeActivity.columnName(col)}$r"]?.let { shifted["${FormulaPracticeActivity.columnName(col)}$r"] = it }
                    }
                }
                // Each model moves from row r + 1 to row r, so deleting row 2 of 5 moves rows 3 to
                // 5 into rows 2 to 4. The deleted row's models are not copied.
                for (r in dataPos..activity.rowCount) {
                    for (col in 0 until colCount) {
                        cellModels["${FormulaPracticeActivity.columnName(col)}${r + 1}"]?.let { shifted["${FormulaPracticeActivity.columnName(col)}$r"] = it }
                    }
                }
                cellModels.clear()
                cellModels.putAll(shifted)

                activity.applyHeaderStyles()
                activity.recalculateAll()
            }
        }
        return true
    }
}
