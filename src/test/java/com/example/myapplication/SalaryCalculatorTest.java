/*
 * Exercises the salary calculator screen: validation of the basic salary, the result card, sharing
 * the result as text, and the overtime helper sheet that writes into the overtime field. It also
 * covers the two-question quiz and the button that opens the payroll sheet. Most expected texts
 * come from the app's string resources, so the checks follow wording changes.
 */
package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The salary calculator: net salary with tax and pension, the overtime helper, the quiz, share and the way to the payroll sheet. */
@RunWith(RobolectricTestRunner.class)
public class SalaryCalculatorTest {
    private SalaryCalculatorActivity open() {
        return Robolectric.buildActivity(SalaryCalculatorActivity.class).setup().get();
    }

    @Test
    public void calculatesNetSalaryAndShares() {
        SalaryCalculatorActivity activity = open();
        EditText basic = activity.findViewById(R.id.etBasicSalary);
        View result = activity.findViewById(R.id.resultCard);

        // Calculating with an empty basic salary sets the hint text as the field's error and
        // leaves the result card hidden.
        activity.findViewById(R.id.btnCalculate).performClick();
        assertEquals(activity.getString(R.string.hint_basic), basic.getError().toString());
        assertEquals(View.GONE, result.getVisibility());

        // These are the payroll sheet's inputs: 10000 basic and 3000 transport with pension give
        // 700 pension, 1680 tax and 10620 net on a 13000 total. The steps text also shows
        // 10100.00.
        basic.setText("10000");
        ((EditText) activity.findViewById(R.id.etTransport)).setText("3000");
        ((CheckBox) activity.findViewById(R.id.cbIncludePension)).setChecked(true);
        activity.findViewById(R.id.btnCalculate).performClick();
        assertEquals(View.VISIBLE, result.getVisibility());
        String net = ((TextView) activity.findViewById(R.id.tvNetSalary)).getText().toString();
        assertTrue(net, net.contains("10620.00"));
        String details = ((TextView) activity.findViewById(R.id.tvDetails)).getText().toString();
        assertTrue(details, details.contains("13000.00") && details.contains("700.00") && details.contains("1680.00"));
        String steps = ((TextView) activity.findViewById(R.id.tvSteps)).getText().toString();
        assertTrue(steps, steps.contains("10100.00") && steps.contains("10620.00"));

        // Share wraps an ACTION_SEND in a chooser, and its text ends with "Net: " followed by
        // exactly what tvNetSalary shows.
        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("Net: " + net));

        // The Excel mode button starts ExcelPayrollActivity by an explicit component.
        activity.findViewById(R.id.btnOpenExcelMode).performClick();
        assertEquals(ExcelPayrollActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void overtimeHelperFillsOvertime() {
        SalaryCalculatorActivity activity = open();
        // The helper needs a basic salary; without one it shows an error toast and opens no sheet.
        activity.findViewById(R.id.btnOtHelp).performClick();
        assertEquals(activity.getString(R.string.hint_basic_err), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.etBasicSalary)).setText("8000");
        // With 8000 basic, 2 in otDay and 1 in otHol, applying the helper writes 250.00 into the
        // overtime field and closes the sheet.
        activity.findViewById(R.id.btnOtHelp).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.otDay)).setText("2");
        ((EditText) sheet.findViewById(R.id.otHol)).setText("1");
        sheet.findViewById(R.id.btnApplyOt).performClick();
        assertEquals("250.00", ((EditText) activity.findViewById(R.id.etOvertime)).getText().toString());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void quizTellsWrongFromRight() {
        SalaryCalculatorActivity activity = open();
        TextView question = activity.findViewById(R.id.tvQuizQuestion);
        assertEquals(activity.getString(R.string.q1_text), question.getText().toString());

        // Button 1 is wrong for question 1: the toast joins the wrong message and the explanation,
        // and the question stays.
        activity.findViewById(R.id.btnQuiz1).performClick();
        assertEquals(activity.getString(R.string.msg_wrong) + " " + activity.getString(R.string.q1_info), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.q1_text), question.getText().toString());

        // Button 2 is right: the toast gives the success message, "! " and the explanation.
        // Question 2 then replaces the text and relabels the buttons.
        activity.findViewById(R.id.btnQuiz2).performClick();
        assertEquals(activity.getString(R.string.msg_success) + "! " + activity.getString(R.string.q1_info), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.q2_text), question.getText().toString());
        assertEquals(activity.getString(R.string.q2_op1), ((TextView) activity.findViewById(R.id.btnQuiz1)).getText().toString());
    }
}
