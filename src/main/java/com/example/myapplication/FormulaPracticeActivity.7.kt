package com.example.myapplication

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.Toast
import app.sheet.BackPressHelper
import app.sheet.BaseActivity
import app.sheet.FocusChangeListener
import app.sheet.FormulaPracticeClickListener
import app.sheet.GsonHelper
import app.sheet.KeyboardController
import app.sheet.LaunchState
import app.sheet.ScrollSyncListener
import app.sheet.ToggleModeListener
import app.sheet.applyTheme
import java.text.SimpleDateFormat
import java.util.Locale

class FormulaPracticeActivity : BaseActivity() {

    private var cellWidthFactor = 1.0f

    // Logic Variables
    private var answerVisible: Boolean = false
    private lateinit var excelGrid: TableLayout
    private lateinit var etFormulaBar: EditText
    private lateinit var btnSubmit: Button
    private lateinit var btnFileMenu: ImageButton
    private lateinit var formulaShortcutContainer: LinearLayout
    private var activeCellInput: EditText? = null
    private lateinit var amharicController: KeyboardController
    private lateinit var keyboardRoot: LinearLayout

    private val cellBuilder by lazy {CellBuilder (this) }
    private val exportRequestCode = 1001
    private val columnCount2 = 1002
    private val highlightColor = "#D1E9FF"
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    private var maxDays = 0

    private val cellModels = LinkedHashMap<String, CellModel>()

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
        dateFormat.isLenient = false
        return try {
            dateFormat.parse(dateStr.trim())
            true
        } catch (e: Exception) {
            false
        }
    }

    fun rebuildGrid(columns: Int, rows: Int) {
        // 1. Reset existing data and views
        cellModels.clear()
        excelGrid.removeAllViews()
        activeCellInput = null

        // 2. Create the "Header + Columns" Frozen Row (Row 0)
        val headerRow = TableRow(this).apply {
            setBackgroundColor(Color.WHITE)
            tag = "FROZEN_ROW"
            translationZ = 10f
        }

        // First cell: Top-Left Corner (Empty)
        val corner = createHeaderCell(" ")
        corner.tag = "FROZEN_COLUMN" // Essential to keep it fixed on screen
        headerRow.addView(corner)

        // Add column labels (A, B, C...)
        for (j in 0 until columns) {
            val colLabel = createHeaderCell(toColumnName(j)) // Column Labels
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
                val ref = "${toColumnName(j)}$i"
                tr.addView(createEditableCell(ref))
            }
            excelGrid.addView(tr)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == exportRequestCode) {
                data.data?.let { uri ->
                    try {
                        val json = GsonHelper().toJson(cellModels)
                        contentResolver.openOutputStream(uri)?.use { out ->
                            out.write(json.toByteArray())
                        }
                        Toast.makeText(this, "Exported Successfully", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        Toast.makeText(this, "Export Failed: ${e.message}", Toast.LENGTH_LONG).show()
                    }
                }
            }
            else if (requestCode == columnCount2) {
                data.data?.let { uri ->
                    try {
                        // 1. Read the selected file
                        val inputStream: java.io.InputStream? = contentResolver.openInputStream(uri)
                        val jsonString = inputStream?.bufferedReader().use { it?.readText() } ?: return

                        val type = object : com.google.gson.reflect.TypeToken<MutableMap<String, CellModel>>() {}.type
                        val importedData: Map<String, CellModel> = GsonHelper().fromJson(jsonString, type)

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
                                it.text = model.displayValue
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

        verticalScroll.setOnScrollChangeListener(ScrollSyncListener(this, 0))

        findViewById<ImageButton>(R.id.btn_minimize_to_content).setOnClickListener(FormulaPracticeClickListener(this, 1));
        findViewById<ImageButton>(R.id.btnShareImage).setOnClickListener(FormulaPracticeClickListener(this, 2));
        findViewById<ImageButton>(R.id.btnExportPdf).setOnClickListener(FormulaPracticeClickListener(this, 3));

        BackPressHelper.register(
            onBackPressedDispatcher,
            this,
            allowSystemDefaultAfterDouble = true,
            onExit = BackPressExitHandler(this)
        )

        // 3. SETUP AMHARIC KEYBOARD CONTROLLER
        amharicController = KeyboardController(etFormulaBar)
        amharicController.attachTo(keyboardRoot)
        amharicController.setup()
        amharicController.setAmharic(true)

        amharicController.onChange = KeyboardChangeHandler(this)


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

        etFormulaBar.addTextChangedListener(FormulaBarSyncWatcher(this));

        if (::formulaShortcutContainer.isInitialized) {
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
        if (!fileName.isNullOrEmpty()) {
            loadSavedGrid(fileName)
        } else {
            // If no file is provided, start a fresh 6x30 grid
            rebuildGrid(6, 30)
        }


        btnSubmit.setOnClickListener(FormulaPracticeClickListener(this, 5));
    }






    fun recalculateAll() {
        // Guards against re-entrant recalculation
        if (answerVisible) return
        answerVisible = true
        try {
            cellModels.forEach { (id, model) ->
                if (model.formula.startsWith("=")) {
                    val newResult = evaluateFormula(model.formula, id)
                    if (model.displayValue != newResult) {
                        model.displayValue = newResult
                        val tv = excelGrid.findViewWithTag<EditText>(id) ?: return@forEach
                        // Only update TV if it wasn't the one just edited (to keep cursor steady)
                        if (tv != activeCellInput) {
                            tv.text = newResult
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Errors during recalculation are ignored
        }finally {
            answerVisible = false
        }
    }






}
