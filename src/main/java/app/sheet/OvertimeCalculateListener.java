package app.sheet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.myapplication.R;
import com.example.myapplication.SalaryCalculatorActivity;

import java.util.Arrays;

import kotlin.text.StringsKt;

public final class OvertimeCalculateListener implements View.OnClickListener {
    public final View dialogView;
    public final double hourlyRate;
    public final EditText overtimeInput;
    public final BottomSheetHolder dialog;

    public OvertimeCalculateListener(View dialogView, double hourlyRate, EditText overtimeInput, BottomSheetHolder dialog) {
        this.dialogView = dialogView;
        this.hourlyRate = hourlyRate;
        this.overtimeInput = overtimeInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        double doubleValue;
        TextView textView = overtimeInput;
        BaseDialog dialog = this.dialog;

        View viewDialog = dialogView;

        double day = 0.0;
        // Blank or unparsable fields count as zero hours.
        Double d = StringsKt.toDoubleOrNull(((EditText) viewDialog.findViewById(R.id.otDay)).getText().toString());
        if (d != null) {
            doubleValue = d.doubleValue();
        } else {
            doubleValue = 0.0;
        }
        Double d2 = StringsKt.toDoubleOrNull(((EditText) viewDialog.findViewById(R.id.otNight)).getText().toString());
        if (d2 != null) {
            day = d2.doubleValue();
        }
        Double d3 = StringsKt.toDoubleOrNull(((EditText) viewDialog.findViewById(R.id.otWeek)).getText().toString());
        double week = 0.0;
        if (d3 != null) {
            week = d3.doubleValue();
        }
        Double d4 = StringsKt.toDoubleOrNull(((EditText) viewDialog.findViewById(R.id.otHol)).getText().toString());
        double holiday = 0.0;
        if (d4 != null) {
            holiday = d4.doubleValue();
        }
        // Multipliers per hour: otDay 1.25, otNight 1.5, otWeek 2.0, otHol 2.5. Example: rate 100
        // with 2 otDay hours and 1 otHol hour gives 250 + 250 = 500.00.
        double totalOt = (doubleValue * hourlyRate * 1.25) + (day * hourlyRate * 1.5) + (week * hourlyRate * 2.0) + (holiday * hourlyRate * 2.5);
        // Without an explicit locale, %.2f uses the default one, so the decimal separator can be a
        // comma.
        String formatted = String.format("%.2f", Arrays.copyOf(new Object[]
                {totalOt}, 1));
        textView.setText(formatted);
        // The dialog closes only after the result is written.
        dialog.dismiss();
    }
}
