/*
 * Click handler for an overtime dialog. It reads day, night, week and holiday hours from the
 * dialog's fields and prices them at 1.25, 1.5, 2.0 and 2.5 times the hourly rate. It then writes
 * the two-decimal total into the overtime field and dismisses the dialog.
 */
package app.sheet;

import android.view.View;
import android.widget.EditText;

import com.example.myapplication.R;
import com.example.myapplication.SalaryCalculatorActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.text.StringsKt;

public final class OvertimeCalculateListener implements View.OnClickListener {
    public final View dialogView;
    public final double hourlyRate;
    public final EditText overtimeInput;
    public final BottomSheetDialog dialog;

    public OvertimeCalculateListener(View dialogView, double hourlyRate, EditText overtimeInput, BottomSheetDialog dialog) {
        this.dialogView = dialogView;
        this.hourlyRate = hourlyRate;
        this.overtimeInput = overtimeInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        double dayHours;

        double nightHours = 0.0;
        Double day = StringsKt.toDoubleOrNull(((EditText) dialogView.findViewById(R.id.otDay)).getText().toString());
        if (day != null) {
            dayHours = day.doubleValue();
        } else {
            dayHours = 0.0;
        }
        Double night = StringsKt.toDoubleOrNull(((EditText) dialogView.findViewById(R.id.otNight)).getText().toString());
        if (night != null) {
            nightHours = night.doubleValue();
        }
        Double week = StringsKt.toDoubleOrNull(((EditText) dialogView.findViewById(R.id.otWeek)).getText().toString());
        double weekHours = 0.0;
        if (week != null) {
            weekHours = week.doubleValue();
        }
        Double holiday = StringsKt.toDoubleOrNull(((EditText) dialogView.findViewById(R.id.otHol)).getText().toString());
        double holidayHours = 0.0;
        if (holiday != null) {
            holidayHours = holiday.doubleValue();
        }
        // Example: rate 100 with 2 day hours and 1 night hour gives 2 × 100 × 1.25 + 1 × 100 × 1.5
        // = 400, shown as 400.00.
        double totalOt = (dayHours * hourlyRate * 1.25) + (nightHours * hourlyRate * 1.5) + (weekHours * hourlyRate * 2.0) + (holidayHours * hourlyRate * 2.5);
        // String.format without a locale uses the default locale, so the decimal separator can be
        // a comma.
        String formatted = String.format("%.2f", totalOt);
        overtimeInput.setText(formatted);
        dialog.dismiss();
    }
}
