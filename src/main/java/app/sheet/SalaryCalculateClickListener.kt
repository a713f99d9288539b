/*
 * Computes a net salary when the calculate button is clicked. It reads four amounts, derives
 * pension, taxable income and bracket tax, then fills three result texts and sizes three bar
 * segments by each amount's share of total earnings. Only basic pay is required, and empty or
 * unparseable values in the other fields count as zero.
 */
package app.sheet

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.example.myapplication.R
import com.example.myapplication.SalaryCalculatorActivity
import kotlin.math.min

class SalaryCalculateClickListener(
    private val basicInput: EditText,
    private val activity: SalaryCalculatorActivity,
    private val transportInput: EditText,
    private val otherInput: EditText,
    private val overtimeInput: EditText,
    private val pensionCheck: CheckBox,
    private val netSalaryText: TextView,
    private val summaryText: TextView,
    private val stepsText: TextView,
    private val firstBar: View,
    private val secondBar: View,
    private val thirdBar: View,
    private val resultLayout: LinearLayout
) : View.OnClickListener {

    override fun onClick(view: View) {
        val basic = basicInput.text.toString().toDoubleOrNull() ?: 0.0
        // Empty or non-numeric basic input parses to 0.0, so the field is flagged and no results
        // are shown. Negative values pass this check.
        if (basic == 0.0) {
            basicInput.error = activity.getString(R.string.hint_basic)
            return
        }
        activity.currentFocus?.let { v ->
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }

        val trans = transportInput.text.toString().toDoubleOrNull() ?: 0.0
        val other = otherInput.text.toString().toDoubleOrNull() ?: 0.0
        val ot = overtimeInput.text.toString().toDoubleOrNull() ?: 0.0

        // Example: basic 5000, transport 1000, nothing else, with pension checked, gives a pension
        // of 350.
        val pension = if (pensionCheck.isChecked) basic * 0.07 else 0.0
        val exemption = min(2200.0, basic * 0.25)
        // Only transport above the exemption is taxed. With basic 5000 the exemption is min(2200,
        // 1250) = 1250, so a transport of 1000 adds 0.
        val exemptTrans = if (trans > exemption) trans - exemption else 0.0
        val pis = basic - pension + exemptTrans + other + ot

        // The bracket is picked by taxable income, and the example's 4650 falls in the 0.20 band
        // with 500 deducted.
        val (rate, deduction) = when {
            pis <= 2000.0 -> 0.0 to 0.0
            pis <= 4000.0 -> 0.15 to 300.0
            pis <= 7000.0 -> 0.20 to 500.0
            pis <= 10000.0 -> 0.25 to 850.0
            pis <= 14000.0 -> 0.30 to 1350.0
            else -> 0.35 to 2050.0
        }

        // The deduction keeps tax continuous at bracket edges: at 4000, both 4000*0.15-300 and
        // 4000*0.20-500 give 300. The example gives 4650*0.20-500 = 430.
        val taxAmount = pis * rate - deduction
        val totalEarnings = basic + trans + other + ot
        // Example net: 6000 - 350 - 430 = 5220.
        val netSalary = totalEarnings - pension - taxAmount

        netSalaryText.text = activity.getString(R.string.net_salary_format, netSalary)
        summaryText.text = activity.getString(R.string.salary_summary, totalEarnings, pension, taxAmount)

        stepsText.text = StringBuilder().apply {
            append(activity.getString(R.string.step_1_pension, basic, pension))
            append("${activity.getString(R.string.step_2_header)}\n")
            append("${activity.getString(R.string.step_2_item_basic, basic)}\n")
            append("${activity.getString(R.string.step_2_item_pension, pension)}\n")
            if (trans > 0.0) append("${activity.getString(R.string.step_2_item_trans, exemptTrans)}\n")
            if (other > 0.0) append("${activity.getString(R.string.step_2_item_other, other)}\n")
            if (ot > 0.0) append("${activity.getString(R.string.step_2_item_ot, ot)}\n")
            append(activity.getString(R.string.step_2_total, pis))
            append(activity.getString(R.string.step_3_tax, (rate * 100).toInt(), pis, rate, deduction, taxAmount))
            append(activity.getString(R.string.step_4_final, totalEarnings, pension, taxAmount, netSalary))
        }.toString()

        // Guards the divisions below; when total earnings are not positive, the bars keep their
        // previous weights.
        if (totalEarnings > 0.0) {
            val netWeight = (netSalary / totalEarnings * 100).toFloat()
            val taxWeight = (taxAmount / totalEarnings * 100).toFloat()
            val pensionWeight = (pension / totalEarnings * 100).toFloat()

            firstBar.updateWeight(netWeight)
            secondBar.updateWeight(taxWeight)
            thirdBar.updateWeight(pensionWeight)

            // Segments under half a percent are hidden; the example's shares are about 87, 7.2 and
            // 5.8.
            firstBar.visibility = if (netWeight > 0.5f) View.VISIBLE else View.GONE
            secondBar.visibility = if (taxWeight > 0.5f) View.VISIBLE else View.GONE
            thirdBar.visibility = if (pensionWeight > 0.5f) View.VISIBLE else View.GONE
        }
        resultLayout.visibility = View.VISIBLE
    }

    private fun View.updateWeight(weight: Float) {
        (layoutParams as LinearLayout.LayoutParams).apply {
            this.weight = weight
            // Assigning the params back makes the view request a new layout so the weight takes
            // effect.
            layoutParams = this
        }
    }
}
