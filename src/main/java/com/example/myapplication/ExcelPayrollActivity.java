/*
 * Builds a spreadsheet-style payroll grid in code after applying the language stored in the
 * "user_session" preferences. The grid has a lettered header row, a label row, then fifteen
 * employee rows. In each employee row, four numeric input cells share one PayrollRowWatcher, which
 * is also given that row's three result views. Clicks on the result views and focus on the input
 * cells are handed to outside listeners that get this activity. Those listeners can call back into
 * showFormulaDialog and the public view fields.
 */
package com.example.myapplication;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.sheet.PayrollClickListener;
import app.sheet.CellFocusListener;
import app.PayrollRowWatcher;
import app.sheet.ThemeUtilsKt;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

/**
 * The three view fields are filled in onCreate after setContentView, so they are null before then.
 */
public final class ExcelPayrollActivity extends AppCompatActivity {
    public TableLayout gridTable;
    public TextView activeCellView;
    public TextView formulaView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The locale is set before super.onCreate and setContentView, so the layout and the
        // getString labels below resolve in the stored language; "en" is used when no value is
        // stored.
        SharedPreferences prefs = getSharedPreferences("user_session", MODE_PRIVATE);
        String lang = prefs.getString("app_lang", "en");
        if (lang == null) lang = "en";
        java.util.Locale locale = new java.util.Locale(lang);
        java.util.Locale.setDefault(locale);
        android.content.res.Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excel_payroll);
        ThemeUtilsKt.applyTheme();

        gridTable = findViewById(R.id.excelGrid);
        activeCellView = findViewById(R.id.tvActiveCell);
        formulaView = findViewById(R.id.tvFormulaDisplay);

// 1. Create Column Header Row (The Light Grey Excel Header)
        TableRow headerRow = new TableRow(this);
        headerRow.setBackgroundColor(Color.parseColor("#E0E0E0"));

        // Nine headers: a blank corner for the row-number column, then A to H, matching the nine
        // label texts and the nine views added to each data row.
        String[] colLetters = {" ", "A", "B", "C", "D", "E", "F", "G", "H"};
        for (String letter : colLetters) {
            TextView tv = new TextView(this);
            tv.setText(letter);
            tv.setPadding(10, 10, 10, 10);
            tv.setTextColor(Color.BLACK);
            tv.setTypeface(null, Typeface.BOLD);
            tv.setGravity(Gravity.CENTER);
            headerRow.addView(tv);
        }
        gridTable.addView(headerRow);

// 2. Create Title/Label Row (The Blue Labels)
        TableRow labelRow = new TableRow(this);
        labelRow.setBackgroundColor(Color.parseColor("#455A64"));

        String[] labels = {"#", getString(R.string.emp_name), getString(R.string.basic_salary),
                getString(R.string.transport), getString(R.string.other_allow),
                getString(R.string.overtime), getString(R.string.pension_label),
                getString(R.string.tax_label), getString(R.string.net_salary)};

        for (String label : labels) {
            TextView tv = new TextView(this);
            tv.setText(label);
            tv.setPadding(20, 30, 20, 30);
            tv.setTextColor(Color.WHITE);
            tv.setTypeface(null, Typeface.BOLD);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(13);
            labelRow.addView(tv);
        }
        gridTable.addView(labelRow);

// 3. Create Data Rows (Rows 3 to 17)
        for (int i = 1; i <= 15; i++) {
            TableRow row = new TableRow(this);
            row.setBackgroundColor(Color.WHITE);
            TableLayout.LayoutParams lp = new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 1-pixel top margin leaves a thin gap between rows.
            lp.setMargins(0, 1, 0, 0);
            row.setLayoutParams(lp);

            // The header row is sheet row 1 and the label row is row 2, so i=1..15 becomes rows
            // 3..17; for example, i=1 gives cell names "B3" to "E3".
            int masterRow = i + 2;

            // Row Labels (The Grey Numbers)
            TextView idLabel = createLabelView(String.valueOf(masterRow), Color.parseColor("#EEEEEE"), Color.DKGRAY, false);

            // Input Cells (B, C, D, E)
            EditText cellB = createInputCell("B" + masterRow);
            EditText cellC = createInputCell("C" + masterRow);
            EditText cellD = createInputCell("D" + masterRow);
            EditText cellE = createInputCell("E" + masterRow);

            // Calc Cells (F, G, H)
            TextView grossCell = createLabelView("0.00", Color.WHITE, Color.parseColor("#2E7D32"), false);
            TextView deductCell = createLabelView("0.00", Color.WHITE, Color.parseColor("#C62828"), false);
            TextView netCell = createLabelView("0.00", Color.WHITE, Color.parseColor("#E75F31"), true);

            // One watcher is shared by all four inputs of the row, so an edit in any of B to E
            // reaches it with the whole row's cells.
            PayrollRowWatcher calc = new PayrollRowWatcher(cellB, cellC, cellD, cellE, grossCell, deductCell, netCell);
            for (EditText e : CollectionsKt.listOf(new EditText[]{cellB, cellC, cellD, cellE})) {
                e.addTextChangedListener(calc);
            }

            // Interactive Triggers
            grossCell.setOnClickListener(new PayrollClickListener(this, masterRow, 0));
            deductCell.setOnClickListener(new PayrollClickListener(this, masterRow, 1));
            netCell.setOnClickListener(new PayrollClickListener(this, masterRow, 2));

            row.addView(idLabel);
            // The name column is a fixed label, "User 3" to "User 17", not an input, so column A
            // cannot be edited.
            row.addView(createLabelView("User " + masterRow, Color.WHITE, Color.BLACK, false));
            row.addView(cellB); row.addView(cellC); row.addView(cellD); row.addView(cellE);
            row.addView(grossCell); row.addView(deductCell); row.addView(netCell);

            gridTable.addView(row);
        }
    }

    /**
     * Builds a non-editable cell whose padding matches createInputCell, so labels and inputs in a
     * row line up in height.
     */
    public TextView createLabelView(String text, int bg, int textCol, boolean bold) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setBackgroundColor(bg);
        tv.setTextColor(textCol);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(20, 40, 20, 40);
        if (bold) tv.setTypeface(null, Typeface.BOLD);
        return tv;
    }

    /**
     * The name, for example "C5", is passed to the focus listener together with this activity. The
     * input type allows digits and a decimal point; the signed flag is not set.
     */
    public EditText createInputCell(String name) {
        EditText et = new EditText(this);
        et.setHint("0");
        et.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et.setBackground(null); // Use grid lines
        et.setGravity(Gravity.CENTER);
        et.setPadding(20, 40, 20, 40);
        et.setOnFocusChangeListener(new CellFocusListener(this, name));
        return et;
    }

    /**
     * Puts the formula in the formula bar, then opens a dialog showing the formula and the info
     * text with a blank line between them. The OK button has a null listener, so it only closes
     * the dialog.
     */
    public void showFormulaDialog(String title, String formula, String info) {
        formulaView.setText(formula);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title);
        builder.params.message = formula + "\n\n" + info;
        builder.setPositiveButton("OK", null);
        builder.show();
    }
}
