package app;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Recomputes one payroll row whenever one of its inputs changes: B basic salary, C transport, D other allowances,
 * E overtime; F pension = B * 0.07, G income tax, H net = (B + C + D + E) - (F + G). The tax follows the salary
 * calculator: transport above min(2200, 25% of B) is taxable, the taxable income B - F + that part + D + E falls in a
 * band with its rate and deduction, tax = taxable * rate - deduction. Example: B 10000, C 3000 give 700.00, 1680.00
 * and 10620.00.
 */
public final class PayrollRowWatcher implements TextWatcher {
    public final EditText basicCell;
    public final EditText transportCell;
    public final EditText otherCell;
    public final EditText overtimeCell;
    public final TextView pensionCell;
    public final TextView taxCell;
    public final TextView netCell;

    public PayrollRowWatcher(EditText basicCell, EditText transportCell, EditText otherCell, EditText overtimeCell,
                             TextView pensionCell, TextView taxCell, TextView netCell) {
        this.basicCell = basicCell;
        this.transportCell = transportCell;
        this.otherCell = otherCell;
        this.overtimeCell = overtimeCell;
        this.pensionCell = pensionCell;
        this.taxCell = taxCell;
        this.netCell = netCell;
    }

    private static double number(EditText cell) {
        Double value = kotlin.text.StringsKt.toDoubleOrNull(cell.getText().toString());
        return value != null ? value : 0.0;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        double basic = number(basicCell);
        double transport = number(transportCell);
        double other = number(otherCell);
        double overtime = number(overtimeCell);

        double pension = basic * 0.07;
        double exemption = Math.min(2200.0, basic * 0.25);
        double taxableTransport = transport > exemption ? transport - exemption : 0.0;
        double taxable = basic - pension + taxableTransport + other + overtime;

        double rate;
        double deduction;
        if (taxable <= 2000.0) { rate = 0.0; deduction = 0.0; }
        else if (taxable <= 4000.0) { rate = 0.15; deduction = 300.0; }
        else if (taxable <= 7000.0) { rate = 0.20; deduction = 500.0; }
        else if (taxable <= 10000.0) { rate = 0.25; deduction = 850.0; }
        else if (taxable <= 14000.0) { rate = 0.30; deduction = 1350.0; }
        else { rate = 0.35; deduction = 2050.0; }
        double tax = taxable * rate - deduction;

        double total = basic + transport + other + overtime;
        double net = total - (pension + tax);

        pensionCell.setText(String.format("%.2f", pension));
        taxCell.setText(String.format("%.2f", tax));
        netCell.setText(String.format("%.2f", net));
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
