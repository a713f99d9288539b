/*
 * Checks the formula challenge screen without a server. A level is opened by its title, a formula
 * is typed into a grid cell found by tag and submitted, and the toast, the cell text and its
 * colour show how the level's rules judged it. Because levels are picked at random, openLevel
 * rebuilds until the wanted title comes up; a title no level has would keep it looping. The file
 * menu test saves the grid under a name, clears a cell and opens the file again to bring the value
 * back.
 */
package com.example.myapplication;

import static com.example.myapplication.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The formula challenge: a level's rules accept the right formula and refuse wrong ones; the file menu saves and opens a grid. */
@RunWith(RobolectricTestRunner.class)
public class FormulaChallengeTest {
    /** Opens the challenge at the level with this title (levels are picked at random). */
    private QuestionActivity openLevel(String title) {
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        while (!activity.currentQuestion.title.equals(title)) activity.buildLevel();
        // Returns the same activity whose level was rebuilt in place.
        return activity;
    }

    private static void answer(QuestionActivity activity, String cellTag, String formula) {
        EditText cell = activity.excelGrid.findViewWithTag(cellTag);
        // The cell is focused before it is filled and submitted, so the submit applies to this
        // cell.
        cell.requestFocus();
        cell.setText(formula);
        activity.findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void rulesCheckFormulasAndTheTargetCellOpensTheNextLevel() {
        QuestionActivity activity = openLevel("Hardware Inventory");
        // The prompt and the goal come from the chosen level.
        assertEquals("Level 1: Hardware Inventory", activity.taskPrompt.getText().toString());
        assertEquals("Goal: Calculate subtotal (Qty * Price).", activity.hintView.getText().toString());
        List<String> grid = texts(activity.excelGrid);
        assertTrue(grid.toString(), grid.containsAll(List.of("Item", "Qty", "Price", "Subtotal", "RAM", "2100", "SSD", "4500")));

        // An addition where the level expects a product is reported as an incorrect formula.
        answer(activity, "D2", "=B2+C2");
        assertEquals("የተሳሳተ ፎርሙላ / Incorrect formula", ShadowToast.getTextOfLatestToast());
        // A subtraction is reported as an invalid result instead, so form and value are judged
        // separately.
        answer(activity, "D2", "=B2-C2");
        assertEquals("ውጤቱ ልክ አይደለም / Invalid result", ShadowToast.getTextOfLatestToast());

        // With a price of 2100, the product 8400 needs a quantity of 4. The accepted cell turns
        // green.
        answer(activity, "D2", "=B2*C2");
        EditText d2 = activity.excelGrid.findViewWithTag("D2");
        assertEquals("8400", d2.getText().toString());
        assertEquals(Color.parseColor("#4CAF50"), d2.getCurrentTextColor());
        assertEquals("ትክክል / Correct 💥", ShadowToast.getTextOfLatestToast());

        // The operands in reverse order are also accepted: 2 times 4500 gives 9000.
        answer(activity, "D3", "=C3*B3");
        assertEquals("9000", ((EditText) activity.excelGrid.findViewWithTag("D3")).getText().toString());
        // With both targets filled, the next level comes after a delay that 1600 ms covers, and
        // the level count goes to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(2, activity.level);
        assertTrue(activity.taskPrompt.getText().toString().startsWith("Level 2: "));

        // A level that starts below 0 takes a result below 0 and refuses the reversed subtraction.
        QuestionActivity loss = openLevel("Networking Loss");
        answer(loss, "D2", "=C2-B2");
        assertEquals("ውጤቱ ልክ አይደለም / Invalid result", ShadowToast.getTextOfLatestToast());
        answer(loss, "D2", "=B2-C2");
        // B2 - C2 gives -57, which this level accepts.
        assertEquals("-57", ((EditText) loss.excelGrid.findViewWithTag("D2")).getText().toString());

        // RANK counts from the largest value: D3 (9000) is first, shown in D2 once D3 is filled.
        QuestionActivity rank = openLevel("Hardware Inventory");
        // The RANK is typed while D3 is still empty, and it is computed again once D3 holds 9000.
        answer(rank, "D2", "=RANK(D3,B2:D3)");
        answer(rank, "D3", "=C3*B3");
        assertEquals("1", ((EditText) rank.excelGrid.findViewWithTag("D2")).getText().toString());
    }

    @Test
    public void percentAndSumRulesAcceptTheirFormulas() {
        QuestionActivity activity = openLevel("Tax Calculation");
        // 15% is read as 0.15: 15000 times 0.15 gives 2250.
        answer(activity, "C2", "=B2*15%");
        assertEquals("2250", ((EditText) activity.excelGrid.findViewWithTag("C2")).getText().toString());
        // A plain subtraction is refused here, while the IF and the SUM below are accepted.
        answer(activity, "D2", "=B2-C2");
        assertEquals("የተሳሳተ ፎርሙላ / Incorrect formula", ShadowToast.getTextOfLatestToast());
        // B2 is 15000, so the condition holds and the IF gives B2+C2, which is 17250.
        answer(activity, "D2", "=IF(B2>=15000,B2+C2,0)");
        assertEquals("17250", ((EditText) activity.excelGrid.findViewWithTag("D2")).getText().toString());
        // SUM over B2:C2 gives the same 17250 and earns the correct toast.
        answer(activity, "D2", "=SUM(B2:C2)");
        assertEquals("17250", ((EditText) activity.excelGrid.findViewWithTag("D2")).getText().toString());
        assertEquals("ትክክል / Correct 💥", ShadowToast.getTextOfLatestToast());

        QuestionActivity quotation = openLevel("Final Quotation");
        // A decimal rate is refused where this level expects a percent.
        answer(quotation, "C2", "=B2*0.2");
        assertEquals("የተሳሳተ ፎርሙላ / Incorrect formula", ShadowToast.getTextOfLatestToast());
        // 10% of 8500 gives 850.
        answer(quotation, "C2", "=B2*10%");
        assertEquals("850", ((EditText) quotation.excelGrid.findViewWithTag("C2")).getText().toString());
    }

    @Test
    public void fileMenuSavesAndOpensAGrid() {
        QuestionActivity activity = openLevel("Hardware Inventory");
        answer(activity, "D2", "=B2*C2");

        // The first file menu click asks for a name in a dialog whose view is an EditText.
        activity.findViewById(R.id.btnFileMenu).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("inventory");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Saved as inventory", ShadowToast.getTextOfLatestToast());

        EditText d2 = activity.excelGrid.findViewWithTag("D2");
        d2.setText("");
        activity.findViewById(R.id.btnFileMenu).performClick();
        // On the second click, item 0 of the menu opens the grid saved as inventory, which brings
        // back 8400 in the cleared cell.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8400", d2.getText().toString());
        assertEquals("Loaded: inventory", ShadowToast.getTextOfLatestToast());
    }
}
