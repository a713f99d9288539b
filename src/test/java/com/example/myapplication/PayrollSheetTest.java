/*
 * Drives the payroll sheet activity. Basic salary and transport typed into a data row fill that
 * row's pension, tax and net cells. The name box tracks the focused cell, and tapping a computed
 * cell opens a dialog and sets the formula bar to explain it.
 */
package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The payroll sheet: a row's inputs fill pension, tax and net; the computed cells explain their formula; the name box follows the focus. */
@RunWith(RobolectricTestRunner.class)
public class PayrollSheetTest {
    @Test
    public void rowComputesPensionTaxAndNet() {
        ExcelPayrollActivity activity = Robolectric.buildActivity(ExcelPayrollActivity.class).setup().get();
        TableLayout grid = activity.findViewById(R.id.excelGrid);
        TableRow row = (TableRow) grid.getChildAt(2); // the first data row, sheet row 3
        TextView activeCell = activity.findViewById(R.id.tvActiveCell);

        // Children 2 and 3 of the row are the basic and transport inputs, named B3 and C3 in the
        // name box.
        EditText basic = (EditText) row.getChildAt(2);
        EditText transport = (EditText) row.getChildAt(3);
        basic.requestFocus();
        assertEquals("B3", activeCell.getText().toString());
        basic.setText("10000");
        transport.requestFocus();
        assertEquals("C3", activeCell.getText().toString());
        transport.setText("3000");

        // With basic 10000 and transport 3000, pension is 10000*0.07=700 and tax is 1680. Net is
        // the 13000 total minus 700+1680, which is 10620.
        assertEquals("700.00", ((TextView) row.getChildAt(6)).getText().toString());
        assertEquals("1680.00", ((TextView) row.getChildAt(7)).getText().toString());
        assertEquals("10620.00", ((TextView) row.getChildAt(8)).getText().toString());

        String[] titles = {activity.getString(R.string.pension_label), activity.getString(R.string.tax_label),
                activity.getString(R.string.net_salary)};
        String[] formulas = {"F3 = B3 * 0.07", "G3 = (Taxable * Rate) - Deduction", "H3 = Total - (F3 + G3)"};
        // Children 6 to 8 are the pension, tax and net cells. Each click opens a dialog titled
        // from its string resource, with a message that starts with the formula and a blank line,
        // and shows the same formula in tvFormulaDisplay.
        for (int i = 0; i < 3; i++) {
            row.getChildAt(6 + i).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(titles[i], shadowOf(dialog).getTitle().toString());
            assertTrue(shadowOf(dialog).getMessage().toString().startsWith(formulas[i] + "\n\n"));
            assertEquals(formulas[i], ((TextView) activity.findViewById(R.id.tvFormulaDisplay)).getText().toString());
            dialog.dismiss();
        }
    }
}
