/*
 * Touch handler for one spreadsheet cell that serves two modes of the practice activity. In
 * formula mode, a press highlights the touched cell and a drag adds whichever grid cell lies under
 * the finger to the selection. Otherwise, while the focused formula bar or the active cell holds
 * text starting with "=", a tap that stays within the touch slop inserts this cell's reference at
 * that text's cursor. The result is written to both the bar and the active cell, and the formula
 * ranges are highlighted again. The press position is stored on the activity between events.
 */
package app.sheet;

import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.example.myapplication.FormulaPracticeActivity;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FormulaBarTouchListener implements View.OnTouchListener {
    /**
     * Cell reference used when the touched view carries no tag.
     */
    public final String coordinate;
    public final FormulaPracticeActivity formulaActivity;
    public final EditText cellEditText;
    /**
     * Background restored on the tapped view after a tap is handled.
     */
    public final LayerDrawable formulaGridDrawable;

    public FormulaBarTouchListener(String coordinate, FormulaPracticeActivity formulaActivity, EditText cellEditText, LayerDrawable formulaGridDrawable) {
        this.coordinate = coordinate;
        this.formulaActivity = formulaActivity;
        this.cellEditText = cellEditText;
        this.formulaGridDrawable = formulaGridDrawable;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditText targetInput;
        float deltaX;
        float deltaY;
        String coord = this.coordinate;
        FormulaPracticeActivity activity = this.formulaActivity;
        EditText cell = this.cellEditText;
        LayerDrawable gridDrawable = this.formulaGridDrawable;
        Intrinsics.checkNotNullParameter(coord, "$coord");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(cell, "$this_apply");
        Intrinsics.checkNotNullParameter(gridDrawable, "$formulaGridDrawable");
        // The view's tag, when present, overrides the captured cell reference.
        Object tag = view.getTag();
        // For example, a tag whose text is "B3" makes cellRef "B3" even when coordinate is "A1".
        String cellRef = coord;
        if (tag != null) {
            String tagText = tag.toString();
            cellRef = tagText != null ? tagText : coord;
        }
        String currentText = "";
        Pair hit = null;
        // In formula mode, down, up and move events are consumed here. Any other action, such as
        // cancel, falls through to the formula-insertion path below.
        if (activity.isFormulaMode) {
            int action = motionEvent.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                activity.highlightCell(view, cellRef);
                // Keeps the parent scroll container from taking over the gesture, so the drag can
                // extend the selection.
                cell.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            } else if (action == MotionEvent.ACTION_UP) {
                cell.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Find the grid cell under the finger and add it to the selection.
                int rawX = (int) motionEvent.getRawX();
                int rawY = (int) motionEvent.getRawY();
                // Scans every cell key in the model and looks up its view by tag in the grid. The
                // scan stops at the first cell whose on-screen bounds contain the raw touch point.
                Iterator iterator = activity.cellModels.keySet().iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        View grid = activity.excelGrid;
                        if (grid != null) {
                            EditText candidate = (EditText) grid.findViewWithTag(key);
                            if (candidate != null) {
                                int[] location = new int[2];
                                candidate.getLocationOnScreen(location);
                                int left = location[0];
                                int top = location[1];
                                // Edges count as inside. For example, a cell at screen position
                                // (100, 200) that is 80 by 40 matches x from 100 to 180 and y from
                                // 200 to 240.
                                if (left <= rawX && rawX <= candidate.getWidth() + left && top <= rawY && rawY <= candidate.getHeight() + top) {
                                    hit = new Pair(key, candidate);
                                    break;
                                }
                            }
                        } else {
                            // The grid view must be set before any touch arrives; otherwise the
                            // Kotlin uninitialized-property exception is thrown.
                            Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
                            throw null;
                        }
                    } else {
                        break;
                    }
                }
                if (hit != null) {
                    String hitRef = (String) hit.getFirst();
                    EditText hitCell = (EditText) hit.getSecond();
                    // A cell that is already selected is not highlighted again. Move events are
                    // consumed whether or not a cell was hit.
                    if (!activity.selectedCells.contains(hitRef)) {
                        activity.highlightCell(hitCell, hitRef);
                        return true;
                    }
                }
                return true;
            }
        }
        EditText formulaBar = activity.etFormulaBar;
        if (formulaBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etFormulaBar");
            throw null;
        }
        // The formula text comes from the formula bar when it has focus, otherwise from the active
        // cell. It stays empty when neither applies.
        boolean hasFocus = formulaBar.hasFocus();
        EditText activeCell = activity.activeCellInput;
        if (hasFocus) {
            EditText focusedBar = activity.etFormulaBar;
            if (focusedBar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etFormulaBar");
                throw null;
            }
            currentText = focusedBar.getText().toString();
        } else if (activeCell != null) {
            Editable text = activeCell.getText();
            currentText = text != null ? text.toString() : "";
        }
        // Only text beginning with "=" counts as a formula being edited. Any other text leaves the
        // touch unconsumed so normal handling proceeds.
        if (!StringsKt.startsWith(currentText, "=", false)) {
            return false;
        }
        int action = motionEvent.getAction();
        int clampedEnd = 0;
        // The press position is saved on the activity so that later move and up events can measure
        // how far the finger travelled.
        if (action == MotionEvent.ACTION_DOWN) {
            activity.lastTouchX = motionEvent.getRawX();
            activity.lastTouchY = motionEvent.getRawY();
            cell.getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        } else if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                deltaX = Math.abs(motionEvent.getRawX() - activity.lastTouchX);
                deltaY = Math.abs(motionEvent.getRawY() - activity.lastTouchY);
                // Once the finger passes the touch slop on either axis, the parent may intercept
                // again and the gesture is left to scroll rather than treated as a tap.
                if ((deltaX > activity.getScaledTouchSlop()) || deltaY > activity.getScaledTouchSlop()) {
                    cell.getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                return true;
            } else if (action != MotionEvent.ACTION_CANCEL) {
                return false;
            } else {
                cell.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            }
        } else {
            cell.getParent().requestDisallowInterceptTouchEvent(false);
            deltaX = Math.abs(motionEvent.getRawX() - activity.lastTouchX);
            deltaY = Math.abs(motionEvent.getRawY() - activity.lastTouchY);
            // A tap must stay strictly under the slop on both axes and land on a view other than
            // the active cell, so the edited cell never inserts its own reference. With a slop of
            // 8, an 8-pixel drift survives the move check above but fails this one.
            if (deltaX < activity.getScaledTouchSlop() && deltaY < activity.getScaledTouchSlop() && !Intrinsics.areEqual(view, activeCell)) {
                if (hasFocus) {
                    targetInput = activity.etFormulaBar;
                    if (targetInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etFormulaBar");
                        throw null;
                    }
                } else {
                    targetInput = activeCell;
                }
                if (targetInput != null) {
                    // Insert the tapped cell reference at the cursor of the edited formula.
                    String fullText = targetInput.getText().toString();
                    // A negative selection end, as an edit text reports when it has no cursor,
                    // becomes 0. Taking min and max makes a backward selection work too.
                    int selectionStart = targetInput.getSelectionStart();
                    if (selectionStart < 0) {
                        selectionStart = 0;
                    }
                    int selectionEnd = targetInput.getSelectionEnd();
                    if (selectionEnd >= 0) {
                        clampedEnd = selectionEnd;
                    }
                    int min = Math.min(selectionStart, clampedEnd);
                    int max = Math.max(selectionStart, clampedEnd);
                    String substring = fullText.substring(0, min);
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    String substring2 = fullText.substring(max);
                    Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                    // Any selected text is replaced. For example, "=A1+" with the cursor at 4 and
                    // cellRef "B2" gives "=A1+B2" with the cursor at 6.
                    String updatedText = substring + cellRef + substring2;
                    int cursor = cellRef.length() + min;
                    // The flag is true only while both fields are being rewritten with the new
                    // text.
                    activity.hasPendingEdit = true;
                    EditText barForText = activity.etFormulaBar;
                    if (barForText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etFormulaBar");
                        throw null;
                    }
                    barForText.setText(updatedText);
                    if (activeCell != null) {
                        activeCell.setText(updatedText);
                    }
                    activity.hasPendingEdit = false;
                    activity.highlightFormulaRange(updatedText);
                    EditText barForSelection = activity.etFormulaBar;
                    if (barForSelection == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etFormulaBar");
                        throw null;
                    }
                    // The cursor is placed only after both fields hold the new text, so it lands
                    // right after the inserted reference in each.
                    barForSelection.setSelection(cursor);
                    if (activeCell != null) {
                        activeCell.setSelection(cursor);
                    }
                }
                // The tapped view gets the grid background back and loses its padding, whether or
                // not there was a target input.
                view.setBackground(gridDrawable);
                view.setPadding(0, 0, 0, 0);
                return true;
            }
            return false;
        }
    }
}
