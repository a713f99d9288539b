/*
 * Click handler for one row of a payroll sheet that opens a formula dialog for a column chosen by
 * mode. Mode 0 shows an F-column formula, 1 a G-column one and any other value an H-column one
 * that subtracts F and G. Title and info come from string resources, and the formula embeds the
 * row number, so row 4 in mode 0 yields 'F4 = B4 * 0.07'.
 */
package app.sheet;

import android.view.View;

import com.example.myapplication.ExcelPayrollActivity;
import com.example.myapplication.R;

public final class PayrollClickListener implements View.OnClickListener {

    public final int mode;
    public final ExcelPayrollActivity activity;
    public final int row;

    public PayrollClickListener(ExcelPayrollActivity activity, int row, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                String title = activity.getString(R.string.pension_label);

                String formula = "F" + row + " = B" + row + " * 0.07";

                String info = activity.getString(R.string.q3_info);

                activity.showFormulaDialog(title, formula, info);
                return;
            }
            case 1: {
                String title = activity.getString(R.string.tax_label);

                String formula = "G" + row + " = (Taxable * Rate) - Deduction";

                String info = activity.getString(R.string.label_legal);

                activity.showFormulaDialog(title, formula, info);
                return;
            }
            default: {
                String title = activity.getString(R.string.net_salary);

                String formula = "H" + row + " = Total - (F" + row + " + G" + row + ")";

                String info = activity.getString(R.string.success_feedback);

                activity.showFormulaDialog(title, formula, info);
                return;
            }
        }
    }
}
