/*
 * Two of SalaryCalculatorActivity's buttons share this listener, told apart by kind. Kind 0 shows
 * a one-button dialog built from string resources; any other kind starts ExcelPayrollActivity. The
 * dialog's message is written straight into the builder's params rather than through a setter.
 */
package app.sheet;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.myapplication.ExcelPayrollActivity;
import com.example.myapplication.R;
import com.example.myapplication.SalaryCalculatorActivity;

/**
 * Buttons of the salary calculator, told apart by kind: 0 explains what counts as other allowances; 1 opens the
 * payroll sheet (ExcelPayrollActivity).
 */
public final class SalaryClickListener implements View.OnClickListener {
    public final SalaryCalculatorActivity activity;
    public final int kind;

    public SalaryClickListener(SalaryCalculatorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SalaryCalculatorActivity activity = this.activity;
        switch (kind) {
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.other_allow));
                builder.params.message = activity.getString(R.string.other_allow_help);
                // A null listener on OK only closes the dialog.
                builder.setPositiveButton("OK", null);
                builder.show();
                return;
            }
            // Every kind other than 0 opens the payroll sheet.
            default:
                activity.startActivity(new Intent(activity, ExcelPayrollActivity.class));
        }
    }
}
