/*
 * Drives the spreadsheet practice activity through its real views under Robolectric. Each test
 * builds a fresh activity with open() and writes cells through enter(), which focuses a cell, sets
 * its text and presses the ✓ button so the sheet commits and recalculates. The test then reads
 * back the displayed text or the cell model's formula. Cells are found by their tag, a reference
 * such as "A1", inside excelGrid, and shortcut keys by their label inside
 * formulaShortcutContainer. Dialogs, popups, toasts, started intents and the clipboard are read
 * through Robolectric shadows, and PDF pages through a shadow that counts them.
 */
package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.DragEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** The formula practice sheet: formulas, the shortcut bar, drag-fill, header menus, the file menu, share/PDF, back. */
@RunWith(RobolectricTestRunner.class)
public class FormulaSheetTest {
    /**
     * Runs the full create, start and resume sequence, so the grid and its listeners exist before
     * any test touches them.
     */
    private static FormulaPracticeActivity open() {
        return Robolectric.buildActivity(FormulaPracticeActivity.class).setup().get();
    }

    /**
     * Returns null when no view in the grid carries the tag, so a reference outside the grid fails
     * at the caller with a NullPointerException.
     */
    private static EditText cell(FormulaPracticeActivity a, String ref) {
        return a.excelGrid.findViewWithTag(ref);
    }

    private static String text(FormulaPracticeActivity a, String ref) {
        return cell(a, ref).getText().toString();
    }

    /** Types into a cell and commits it with the ✓ button. */
    private static void enter(FormulaPracticeActivity a, String ref, String text) {
        EditText c = cell(a, ref);
        // Focus comes first because the ✓ button takes no cell argument and acts on whichever cell
        // holds focus.
        c.requestFocus();
        c.setText(text);
        a.findViewById(R.id.btnSubmit).performClick();
    }

    private static void key(FormulaPracticeActivity a, String label) {
        // Keys are tagged with their visible label, such as "Σ", "$" or "FILL", so the label
        // doubles as the lookup key.
        a.formulaShortcutContainer.findViewWithTag(label).performClick();
    }

    private static String toast() {
        // Only the most recent toast is returned, so each assertion on it must come right after
        // the action that shows it.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void formulasShowTheirResultsAndRecalculate() {
        FormulaPracticeActivity a = open();
        // Row 0 is the header: a corner cell plus columns A to F gives 7 children, and 31 rows are
        // the header plus 30 sheet rows.
        assertEquals(7, ((TableRow) a.excelGrid.getChildAt(0)).getChildCount());
        assertEquals(31, a.excelGrid.getChildCount());
        // Data the formulas below read: numbers in A1:A3 and C1:C3, text keys in B1:B3,
        // day/month/year dates in column F, and a lookup table in A12:B15.
        String[][] input = {{"A1", "10"}, {"A2", "20"}, {"A3", "30"}, {"B1", "x"}, {"B2", "y"}, {"B3", "x"}, {"C1", "5"},
                {"C2", "7"}, {"C3", "9"}, {"A10", "7"}, {"F1", "12/09/2023"}, {"F2", "01/03/2024"}, {"F5", "06/01/2025"},
                {"F6", "10/01/2025"}, {"F7", "28/09/2023"}, {"F8", "29/09/2023"}, {"A12", "apple"}, {"A13", "pear"},
                {"A14", "lemon"}, {"A15", "kiwi"}, {"B12", "10"}, {"B13", "20"}, {"B14", "30"}, {"B15", "40"}};
        for (String[] in : input) enter(a, in[0], in[1]);
        // Each case is cell, formula and expected display. COUNT(A1:C3) counts the six numbers and
        // skips column B's text, SUMIF adds C1 and C3 where B is "x" (5+9=14), and D6 is
        // 10*7+7=77. The error cases give #VALUE! for an unknown function, #REF! for column 2 of a
        // one-column table, and #CIRCULAR! for a cell that reads itself.
        String[][] cases = {{"D1", "=SUM(A1:A3)", "60"}, {"D2", "=AVERAGE(A1:A3)", "20"}, {"D3", "=MAX(A1:A3)", "30"},
                {"D4", "=MIN(A1:A3)", "10"}, {"D5", "=COUNT(A1:C3)", "6"}, {"D6", "=A1*C2+A10", "77"},
                {"D7", "=IF(A1>=10,\"Pass\",\"Fail\")", "PASS"}, {"D8", "=SUMIF(B1:B3,\"x\",C1:C3)", "14"},
                {"D9", "=COUNTIF(A1:A3,\">15\")", "2"}, {"D10", "=VLOOKUP(\"y\",B1:C3,2,FALSE)", "7"},
                {"E1", "=EC(F1)", "01/01/2016 E.C."}, {"E2", "=F2+30", "31/03/2024"},
                {"E3", "=EC.TEXT(F1)", "01 \u1218\u1235\u12a8\u1228\u121d 2016 E.C."}, {"E4", "=FOO(1)", "#VALUE!"},
                {"E5", "=VLOOKUP(\"y\",B1,2)", "#REF!"}, {"E6", "=E6+1", "#CIRCULAR!"},
                // Genna (29/04 E.C.) falls on Tue 7 Jan 2025; C13 and F3 only look like their own cell.
                {"E8", "=EC.NETWORKDAYS(F5,F6)", "4"}, {"C12", "=MATCH(\"lemon\",A12:A15,0)", "3"},
                {"C13", "=INDEX(B12:B15,MATCH(\"kiwi\",A12:A15,0))", "40"}, {"C14", "=INDEX(C1:C3,MATCH(\"y\",B1:B3,0))", "7"},
                {"F3", "=F30+1", "1"}, {"D11", "=MAX(A10)", "7"},
                // Meskel (17/01 E.C.) falls on Thu 28 Sep 2023, the year before a leap year.
                {"E9", "=EC.NETWORKDAYS(F7,F8)", "1"},
                // Criteria: not equal, a text operand of a comparison, less than in COUNTIFS; a whole number past int.
                {"D12", "=COUNTIF(A1:A3,\"<>10\")", "2"}, {"D13", "=COUNTIF(A1:A3,\">x\")", "0"},
                {"D14", "=COUNTIFS(A1:A3,\"<25\")", "2"}, {"D15", "=C1*1000000000", "5000000000"}};
        // Each formula is committed and checked at once, and the formula is the assertion message,
        // so a failure names it. F3 "=F30+1" reads the empty F30 as 0 and shows 1. E2 adds 30 days
        // to 01/03/2024 and shows 31/03/2024. D15 is 5*1000000000=5000000000, past the range of a
        // Java int.
        for (String[] c : cases) {
            enter(a, c[0], c[1]);
            assertEquals(c[1], c[2], text(a, c[0]));
        }
        // Focusing a formula cell puts its formula, not its result, in the formula bar.
        cell(a, "D1").requestFocus();
        assertEquals("=SUM(A1:A3)", a.etFormulaBar.getText().toString());
        // Changing A1 from 10 to 40 must reach the dependents: D1 becomes 40+20+30=90 and D6
        // becomes 40*7+7=287.
        enter(a, "A1", "40");
        assertEquals("90", text(a, "D1"));
        assertEquals("287", text(a, "D6"));

        // A tap on a cell while a formula is typed puts the cell's reference into it
        EditText e7 = cell(a, "E7");
        // E7 holds "=" with the cursor after it; this is the state in which a tap on another cell
        // inserts that cell's reference at the cursor.
        e7.requestFocus();
        e7.setText("=");
        e7.setSelection(1);
        // The tap reaches A2 as a raw down and up touch pair. The bar then reads "=A2", so the
        // reference went into E7's formula.
        cell(a, "A2").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        cell(a, "A2").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals("=A2", a.etFormulaBar.getText().toString());
    }

    @Test
    public void shortcutBarKeys() {
        FormulaPracticeActivity a = open();
        String[][] input = {{"A1", "10"}, {"A2", "20"}, {"A3", "30"}, {"C1", "1"}, {"C2", "2"}, {"C3", "3"}, {"D1", "10"},
                {"D2", "20"}, {"D3", "30"}};
        for (String[] in : input) enter(a, in[0], in[1]);

        // With numbers in A1:A3, Σ in A4 proposes a sum of the cells above. The sum is placed in
        // the bar and only committed by the ✓ button.
        cell(a, "A4").requestFocus();
        key(a, "Σ");
        assertEquals("=SUM(A1:A3)", a.etFormulaBar.getText().toString());
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("60", text(a, "A4"));

        cell(a, "B1").requestFocus();
        // B1 is focused first so the bar edits B1; the bar then takes focus itself, so the keys
        // insert at its cursor, here after "=1+".
        a.etFormulaBar.requestFocus();
        a.etFormulaBar.setText("=1+");
        a.etFormulaBar.setSelection(3);
        key(a, "MAX(");
        assertEquals("=1+MAX(", a.etFormulaBar.getText().toString());
        a.etFormulaBar.setText("=A1");
        a.etFormulaBar.setSelection(3);
        // "$" with the cursor at the end of A1 makes both column and row absolute. The edit
        // reaches cell B1 too, and a second press makes the reference relative again.
        key(a, "$");
        assertEquals("=$A$1", a.etFormulaBar.getText().toString());
        assertEquals("=$A$1", text(a, "B1"));
        key(a, "$");
        assertEquals("=A1", a.etFormulaBar.getText().toString());
        EditText b2 = cell(a, "B2");
        // This repeats the toggle typed straight into a cell. It then presses keypad keys found
        // anywhere in the window by tag, using raw touches, and they append at the cell's cursor.
        b2.requestFocus();
        b2.setText("=A2");
        b2.setSelection(3);
        key(a, "$");
        for (String pad : new String[]{"+", "1"}) {
            View k = a.getWindow().getDecorView().findViewWithTag(pad);
            k.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            k.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        assertEquals("=$A$2+1", b2.getText().toString());

        // Σ under a single value sums that one cell.
        enter(a, "F9", "12");
        // F9 is the only value above F10, so Σ proposes a one-cell sum that evaluates to 12.
        cell(a, "F10").requestFocus();
        key(a, "Σ");
        a.findViewById(R.id.btnSubmit).performClick();
        assertEquals("12", text(a, "F10"));

        // FILL from E1: D1 beside it holds data, so the formula goes down while column D has values
        enter(a, "E1", "=C1*D1");
        // E1 is C1*D1 = 1*10. FILL copies the formula down with its references shifted, giving
        // E2=2*20=40 and E3=3*30=90. It stops at E4 because D4 is empty.
        cell(a, "E1").requestFocus();
        key(a, "FILL");
        assertEquals("Smart Fill Complete", toast());
        assertEquals("=C2*D2", a.cellModels.get("E2").getFormula());
        assertEquals("40", text(a, "E2"));
        assertEquals("90", text(a, "E3"));
        assertEquals("", text(a, "E4"));

        // SEL switches on selection mode, in which a touch down adds a cell. It is pressed again
        // at the end to switch the mode off before ordinary edits follow.
        key(a, "SEL");
        assertEquals("Selection Mode ON", toast());
        for (String ref : new String[]{"A1", "A2"}) {
            cell(a, ref).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        }
        // COPY puts the selected values, one per line, on the system clipboard as a single item.
        key(a, "COPY");
        ClipboardManager clipboard = a.getSystemService(ClipboardManager.class);
        assertEquals("10\n20", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // DEL clears both selected cells, and A4's SUM(A1:A3) recalculates to 0+0+30=30.
        key(a, "DEL");
        assertEquals("Cleared", toast());
        assertEquals("", text(a, "A1"));
        assertEquals("30", text(a, "A4"));
        key(a, "SEL");

        EditText b5 = cell(a, "B5");
        b5.requestFocus();
        b5.setText("=SU");
        // Typing "=SU" in a cell fills the suggestion popup with the functions matching that
        // prefix: three entries, with SUMIF second.
        ListView hints = a.getSuggestionPopup().getContentView().findViewById(R.id.lvFormulaSuggestions);
        assertEquals(3, hints.getAdapter().getCount());
        assertEquals("SUMIF", ((TextView) hints.getAdapter().getView(1, null, hints).findViewById(R.id.tvRowFormulaName)).getText());
        // Picking a suggestion replaces the typed prefix with the function name and an empty pair
        // of parentheses.
        hints.performItemClick(null, 1, 1);
        assertEquals("=SUMIF()", b5.getText().toString());
    }

    private static void drag(View view, int action, ClipData clip) {
        // Sends a synthetic drag event straight to the view; in these calls only the drop carries
        // clip data.
        view.dispatchDragEvent(DragEvent.obtain(action, 0, 0, 0, 0, 0, null, null, clip, null, null, false));
    }

    @Test
    public void draggingAFormulaFillsTheCellsItCrosses() {
        FormulaPracticeActivity a = open();
        // C1 is A1*$B$1 = 2*3 = 6. Filling down moves A1 but keeps $B$1, so C2 is 4*3=12 and C3 is
        // 6*3=18.
        String[][] input = {{"A1", "2"}, {"B1", "3"}, {"A2", "4"}, {"A3", "6"}, {"C1", "=A1*$B$1"}};
        for (String[] in : input) enter(a, in[0], in[1]);
        assertEquals("6", text(a, "C1"));
        // The long click must report itself handled; it is the gesture that starts a formula drag.
        assertTrue(cell(a, "C1").performLongClick());
        // The drop payload names the source cell and its formula, joined by "|".
        ClipData clip = ClipData.newPlainText("FORMULA_DRAG", "C1|=A1*$B$1");
        // The events follow a drag's order: start on the source, enter each crossed cell, drop on
        // the last cell and end on the source. The cells entered are the ones filled.
        drag(cell(a, "C1"), DragEvent.ACTION_DRAG_STARTED, null);
        drag(cell(a, "C2"), DragEvent.ACTION_DRAG_ENTERED, null);
        drag(cell(a, "C3"), DragEvent.ACTION_DRAG_ENTERED, null);
        drag(cell(a, "C3"), DragEvent.ACTION_DROP, clip);
        drag(cell(a, "C1"), DragEvent.ACTION_DRAG_ENDED, null);
        assertEquals("12", text(a, "C2"));
        assertEquals("18", text(a, "C3"));
        assertEquals("=A3*$B$1", a.cellModels.get("C3").getFormula());
    }

    /** Long-presses a header and picks an entry of its menu. */
    private static void choose(View header, String title) {
        assertTrue(header.performLongClick());
        // The latest popup is the one the long click just showed. Its listener gets the matching
        // item directly, the same path a tap on that entry takes.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                return;
            }
        }
        // Fails instead of passing quietly when no entry has the title, so a renamed menu entry is
        // caught.
        throw new AssertionError("no menu entry " + title);
    }

    @Test
    public void headerLongPressInsertsAndDeletesRowsAndColumns() {
        FormulaPracticeActivity a = open();
        enter(a, "B1", "5");
        enter(a, "A2", "8");
        enter(a, "C1", "=B1*2");
        enter(a, "C2", "=$B$1+1");
        TableRow header = (TableRow) a.excelGrid.getChildAt(0);
        // Header child 2 is column B. Inserting left of it moves B1's 5 to C1 and C1's formula to
        // D1, with relative B1 rewritten as C1. The absolute $B$1 in D2 stays as written, and the
        // header gains G.
        choose(header.getChildAt(2), "Insert Column Left");
        assertEquals(8, header.getChildCount());
        assertEquals("G", ((TextView) header.getChildAt(7)).getText().toString());
        assertEquals("5", text(a, "C1"));
        assertEquals("", text(a, "B1"));
        assertEquals("=C1*2", a.cellModels.get("D1").getFormula());
        assertEquals("=$B$1+1", a.cellModels.get("D2").getFormula());
        // Deleting the new empty column B brings 5 back to B1 and the header back to A..F.
        choose(header.getChildAt(2), "Delete Column");
        assertEquals(7, header.getChildCount());
        assertEquals("5", text(a, "B1"));

        // Grid child 2 is sheet row 2. Inserting above it pushes A2's 8 down to A3 and brings the
        // row count to 32.
        choose(((TableRow) a.excelGrid.getChildAt(2)).getChildAt(0), "Insert Row Above");
        assertEquals(32, a.excelGrid.getChildCount());
        assertEquals("8", text(a, "A3"));
        // Deleting sheet row 1 shifts every row up, so the 8 is back in A2 and the count returns
        // to 31.
        choose(((TableRow) a.excelGrid.getChildAt(1)).getChildAt(0), "Delete Row");
        assertEquals(31, a.excelGrid.getChildCount());
        assertEquals("8", text(a, "A2"));

        // Five deletions of the first column leave the corner and one column. Deleting the last
        // column is refused with a toast, and the header stays unchanged.
        for (int i = 0; i < 5; i++) choose(header.getChildAt(1), "Delete Column");
        assertEquals(2, header.getChildCount());
        choose(header.getChildAt(1), "Delete Column");
        assertEquals("Cannot delete column", toast());
        assertEquals(2, header.getChildCount());

        // New builds a full grid again, and inserting into it keeps every row whole.
        menu(a, R.id.menu_new);
        // The New command rebuilds the grid, so the header row is fetched again. After one
        // inserted row and column, sheet row 1 holds the corner plus 7 cells.
        TableRow fresh = (TableRow) a.excelGrid.getChildAt(0);
        choose(((TableRow) a.excelGrid.getChildAt(1)).getChildAt(0), "Insert Row Above");
        choose(fresh.getChildAt(1), "Insert Column Left");
        assertEquals(8, ((TableRow) a.excelGrid.getChildAt(1)).getChildCount());

        // Scrolled sideways, the row numbers stay drawn above the cells.
        a.findViewById(R.id.h_scroll).scrollTo(200, 0);
        TableRow row = (TableRow) a.excelGrid.getChildAt(3);
        assertTrue(row.getChildAt(0).getZ() > row.getChildAt(1).getZ());
    }

    /** Opens the file menu (a bottom sheet) and picks an entry. */
    private static void menu(FormulaPracticeActivity a, int id) {
        a.findViewById(R.id.btnFileMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Idling the main looper runs whatever the menu entry posted to the main thread before the
        // caller looks for dialogs or toasts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fileMenuSavesOpensDeletesExportsAndImports() throws Exception {
        FormulaPracticeActivity a = open();
        enter(a, "A1", "42");
        // Save on an unnamed sheet opens a name dialog. An empty name puts an error on the input
        // layout and keeps the dialog open.
        menu(a, R.id.menu_save);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Button save = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        save.performClick();
        assertEquals("File name cannot be empty!", ((TextInputLayout) dialog.findViewById(R.id.saveAsInputLayout)).getError());
        ((EditText) dialog.findViewById(R.id.etSaveAsFileName)).setText("budget");
        // A valid name saves the sheet, closes the dialog and sets the title to the name plus
        // ".sheet".
        save.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("budget.sheet", a.getTitle().toString());

        menu(a, R.id.menu_save_as);
        // Save As refuses a name already saved by putting an error on the field itself; the dialog
        // is then dismissed by hand.
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = dialog.findViewById(R.id.etSaveAsFileName);
        name.setText("budget");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("File already exists!", String.valueOf(name.getError()));
        dialog.dismiss();
        // Save on a named sheet writes to that file without opening a dialog.
        menu(a, R.id.menu_save);
        assertEquals("Saved changes to budget.sheet", toast());

        menu(a, R.id.menu_new);
        assertEquals("New Spreadsheet Created", toast());
        assertEquals("", text(a, "A1"));
        // Open lists saved files in a dialog. Item 0 is budget.sheet, and opening it restores A1's
        // 42 after New cleared it.
        menu(a, R.id.menu_open);
        ((ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).performItemClick(null, 0, 0);
        assertEquals("Opened: budget.sheet", toast());
        assertEquals("42", text(a, "A1"));

        menu(a, R.id.menu_export);
        // Export asks the system for a destination document and suggests the sheet's name plus
        // ".muya". The resolver shadow maps the returned URI to an in-memory stream, which must
        // hold JSON keyed by cell reference.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.getAction());
        assertEquals("budget.sheet.muya", pick.getStringExtra(Intent.EXTRA_TITLE));
        Uri out = Uri.parse("content://docs/out");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(out, bytes);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(out));
        assertEquals("Exported Successfully", toast());
        assertTrue(bytes.toString("UTF-8"), bytes.toString("UTF-8").contains("\"A1\":{\"displayValue\":\"42\""));

        menu(a, R.id.menu_open);
        ListView files = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // Long-pressing the only listed file deletes it, so the next Open finds nothing.
        files.getOnItemLongClickListener().onItemLongClick(files, null, 0, 0);
        menu(a, R.id.menu_open);
        assertEquals("No saved files found", toast());

        menu(a, R.id.menu_import);
        // Import reads JSON from the picked document. A cell in column H needs an eighth column,
        // so the sheet reports 8 columns and shows 7 in H20.
        pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        Uri in = Uri.parse("content://docs/in");
        String json = "{\"H20\":{\"displayValue\":\"7\",\"formula\":\"\"}}";
        shadowOf(a.getContentResolver()).registerInputStream(in, new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(in));
        assertEquals("Imported with 8 columns", toast());
        assertEquals("7", text(a, "H20"));

        menu(a, R.id.menu_export_excel);
        assertEquals("Export to Excel feature coming in the next update!", toast());
    }

    /** Robolectric has no PDF engine (PdfDocument's natives are empty; it counts as closed): pages draw on a bitmap. */
    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        /**
         * Counts the pages started since the last reset. It is static so the test can read it
         * through the class, and the count is zeroed before use.
         */
        static int pages;

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            pages++;
            // Each page draws on its own full-size ARGB bitmap, so the activity's drawing code
            // runs as it would with a real page.
            Canvas canvas = new Canvas(Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888));
            // The Page constructor is not public, so it is called through reflection with the
            // canvas and page info.
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class, ClassParameter.from(Canvas.class, canvas),
                    ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        @Implementation
        protected void finishPage(PdfDocument.Page page) {
        }

        @Implementation
        protected void writeTo(OutputStream out) {
        }
    }

    @Test
    @Config(shadows = ShadowPdfDocument.class)
    public void shareImageAndPdfWriteTheirFiles() {
        FormulaPracticeActivity a = open();
        enter(a, "A1", "42");
        // Share writes a PNG of the sheet under the cache's images folder. It then starts a
        // chooser around a send intent whose stream is a FileProvider content URI for that file.
        a.findViewById(R.id.btnShareImage).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertEquals("content://com.example.myapplication.fileprovider/images/muya_spreadsheet.png",
                String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertTrue(new File(a.getCacheDir(), "images/muya_spreadsheet.png").exists());

        // Zeroed first because the counter is static.
        ShadowPdfDocument.pages = 0;
        a.findViewById(R.id.btnExportPdf).performClick();
        assertEquals("PDF successfully generated in Documents folder!", toast());
        // 30 rows don't fit above the footer of one page.
        assertEquals(2, ShadowPdfDocument.pages);
        // The PDF is written to the public Documents directory under a fixed name.
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        assertTrue(new File(documents, "Spreadsheet_Export.pdf").exists());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        FormulaPracticeActivity a = open();
        // The first press only warns. The second comes with no clock advance in between and
        // finishes the activity.
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Press back again to exit", toast());
        assertFalse(a.isFinishing());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }
}
