package com.example.myapplication

import app.sheet.y4
import app.sheet.z4
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Locale

class FormulaPracticeActivity : AppCompatActivity() {

    private lateinit var excelGrid: TableLayout
    private lateinit var formulaShortcutContainer: LinearLayout
    private lateinit var etFormulaBar: EditText

    private val cellModels = LinkedHashMap<String, CellModel>()
    private val columnCount = 10

    private val accentColor = "#4A148C"
    private val selectedCells = LinkedHashSet<String>()
    private var currentFile: String? = null
    private var isFormulaMode = false

    private var activeCellInput: EditText? = null

    private val dateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
    // گرڈ کے پورے بارڈر کو نارمل بنانے کے لیے فنکشن
    private fun styleGrid() {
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

                if (isHeaderRow || isHeaderCol || cell.tag == "FROZEN_COLUMN" || row.tag == "FROZEN_ROW") {
                    cell.background = borderRange
                    cell.setPadding(0, 0, 0, 0)
                    (cell as? TextView)?.setTextColor(Color.BLACK)
                }
                else if (cell is EditText && cell != activeCellInput) {
                    val interactiveDrawable = StateListDrawable()
                    interactiveDrawable.addState(intArrayOf(android.R.attr.state_focused), borderSelected)
                    interactiveDrawable.addState(intArrayOf(), borderNormal)

                    cell.background = interactiveDrawable
                    cell.setPadding(0, 0, 0, 0)
                }
            }
        }
    }



    private fun createNewSpreadsheet() {
        currentFile = null
        activeCellInput = null
        etFormulaBar.setText("")

        rebuildGrid(6, 30)

        updateTitle()
        Toast.makeText(this, "New Spreadsheet Created", Toast.LENGTH_SHORT).show()
    }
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

    private fun saveSpreadsheet(fileName: String) {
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

    private fun showSaveAsDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_save_as, null)
        val inputLayout = view.findViewById<TextInputLayout>(R.id.saveAsInputLayout)
        val etFileName = view.findViewById<TextInputEditText>(R.id.etSaveAsFileName)

        // اگر فائل کا نام پہلے سے ہے تو اسے ایڈٹ باکس میں لکھ دیں
        currentFile?.let {
            etFileName.setText(it)
            etFileName.selectAll()
        }

        val builder = y4(this)
            .setTitle("Save As New File")
            .setView(view)
        builder.b("Save", null) // ہم اسے نیچے شو لسنر میں سیٹ کریں گے
        builder.a("Cancel", null)

        val dialog = builder.create()

        dialog.setOnShowListener {
            val saveBtn = dialog.getButton(z4.BUTTON_POSITIVE)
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


    private fun highlightCell(view: View, coord: String) {
        if (!isFormulaMode) return
        if (!selectedCells.contains(coord)) {
            selectedCells.add(coord)
            view.setBackgroundColor(Color.parseColor("#D1C4E9"))
            view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        }
    }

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
            setOnClickListener {
                if (label == "CLR") setFormulaText("") else insertIntoFormula(label)
            }
        }
        formulaShortcutContainer.addView(btn)
    }
    private fun updateTitle() {
        val displayName = currentFile ?: "New Spreadsheet"

        // 1. Update the ActionBar title
        supportActionBar?.let { actionBar ->
            actionBar.title = displayName
        }

        // 2. Update the Activity title
        title = displayName
    }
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
    data class CellModel(
        var displayValue: String = "",
        var formula: String = ""
    )
    enum class ValidationType {
        PRODUCT, SUM, EXACT, PERCENT
    }


    private fun setFormulaText(text: String) {
        // 1. بار میں ٹیکسٹ سیٹ کریں
        etFormulaBar.setText(text)

        // 2. ایکٹو سیل (Active Cell) کو بھی اپڈیٹ کریں
        activeCellInput?.setText(text)

        // 3. کرسر کو ایڈٹ باکس کے آخر میں رکھیں اور ہائی لائٹ کریں
        etFormulaBar.setSelection(text.length)
        highlightFormulaRange(text)
    }

    // فارمولا بار میں کرسر کی جگہ پر ٹیکسٹ ڈالیں
    private fun insertIntoFormula(textToInsert: String) {
        etFormulaBar.requestFocus()
        val start = etFormulaBar.selectionStart
        val end = etFormulaBar.selectionEnd

        // اگر سلیکشن نہیں ہے تو آخر میں ڈالیں
        val actualStart = if (start < 0) etFormulaBar.text.length else start

        etFormulaBar.text.replace(actualStart, Math.max(actualStart, end), textToInsert)

        // کرسر کو نئی انسرٹ ہونے والی چیز کے ٹھیک بعد رکھیں
        etFormulaBar.setSelection(actualStart + textToInsert.length)

        // ہمیشہ فارمولہ بار کے ٹیکسٹ کو ایکٹو سیل میں سنک رکھیں
        activeCellInput?.setText(etFormulaBar.text.toString())
    }
}
