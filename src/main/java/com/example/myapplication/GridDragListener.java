/*
 * Implements drag-to-fill for a spreadsheet grid of EditText cells, each tagged with its cell
 * reference. Drag start clears the activity's changedCells collection, and each cell the drag
 * enters is added to it and given the highlight background. On drop, the origin formula is
 * rewritten for every collected cell by shifting its references by the column and row distance.
 * The result is evaluated through the activity, stored in cellModels and written into the matching
 * view. Drag end restyles the grid and clears the collection, so it only holds cells for one
 * gesture.
 */
package com.example.myapplication;

import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.ClipData;
import android.graphics.drawable.LayerDrawable;
import android.view.DragEvent;
import android.view.View;
import android.widget.EditText;

import java.util.List;
import java.util.Locale;

public final class GridDragListener implements View.OnDragListener {
    /**
     * Owning activity; its changedCells, cellModels, excelGrid, evaluateFormula and styleGrid are
     * read and changed directly from here.
     */
    public final FormulaPracticeActivity activity;
    /**
     * Background put on each cell the drag passes over; styleGrid is called at drag end.
     */
    public final LayerDrawable dragGridDrawable;

    public GridDragListener(FormulaPracticeActivity activity, LayerDrawable dragGridDrawable) {
        this.activity = activity;
        this.dragGridDrawable = dragGridDrawable;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Every view this listener is attached to must carry a tag; its string form, such as B3,
        // is used as the cell reference.
        String cellRef = v.getTag().toString();
        int action = event.getAction();
        if (action == DragEvent.ACTION_DRAG_STARTED) {
            // Returning true here is what makes Android keep delivering the later events of this
            // drag to the view.
            activity.changedCells.clear();
            return true;
        } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
            activity.changedCells.add(cellRef);
            v.setBackground(dragGridDrawable);
            // Padding is zeroed so the highlight drawable covers the whole cell.
            v.setPadding(0, 0, 0, 0);
            return true;
        } else if (action == DragEvent.ACTION_DROP) {
            // clip text is "<originCell>|<originFormula>"
            ClipData clipData = event.getClipData();
            String clipText = clipData.getItemAt(0).getText().toString();
            // Splits at the first bar only (limit 2), so a formula that itself contains a bar
            // stays whole in the second part; a clip with no bar ends the drop without changing
            // anything.
            List<String> parts = StringsKt.split(clipText, new String[]{"|"}, false, 2);
            if (parts.size() < 2) return true;
            String originCellRef = parts.get(0);
            String originFormula = parts.get(1);

            for (String targetCellRef : activity.changedCells) {
                // The origin cell already holds the formula, so it is not rewritten.
                if (Intrinsics.areEqual(targetCellRef, originCellRef)) {
                    continue;
                }
                StringBuilder originColBuilder = new StringBuilder();
                int length = originCellRef.length();
                int i = 0;
                while (i < length) {
                    char ch = originCellRef.charAt(i);
                    if (Character.isLetter(ch)) {
                        originColBuilder.append(ch);
                    }
                    i++;
                }
                String originCol = originColBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(originCol, "filterTo(StringBuilder(), predicate).toString()");
                String originColStr = originCol.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(originColStr, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                // Only the first letter's character code is used as the column index, and the
                // shift is a difference of codes: from B3 to D5 the column shift is 'D' - 'B' = 2.
                int originColIdx = originColStr.charAt(0);

                StringBuilder originRowBuilder = new StringBuilder();
                int length2 = originCellRef.length();
                int j = 0;
                while (j < length2) {
                    char ch2 = originCellRef.charAt(j);
                    if (Character.isDigit(ch2)) {
                        originRowBuilder.append(ch2);
                    }
                    j++;
                }
                String originRowStr = originRowBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(originRowStr, "filterTo(StringBuilder(), predicate).toString()");
                // Only digits are kept, so $B$3 yields 3; a reference with no digits makes
                // parseInt throw NumberFormatException.
                int originRowIdx = Integer.parseInt(originRowStr);

                StringBuilder targetColBuilder = new StringBuilder();
                int length3 = targetCellRef.length();
                int k = 0;
                while (k < length3) {
                    char ch3 = targetCellRef.charAt(k);
                    if (Character.isLetter(ch3)) {
                        targetColBuilder.append(ch3);
                    }
                    k++;
                }
                String targetCol = targetColBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(targetCol, "filterTo(StringBuilder(), predicate).toString()");
                String targetColString = targetCol.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(targetColString, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                int targetColIdx = targetColString.charAt(0);

                StringBuilder targetRowBuilder = new StringBuilder();
                int length4 = targetCellRef.length();
                int l = 0;
                while (l < length4) {
                    char ch4 = targetCellRef.charAt(l);
                    if (Character.isDigit(ch4)) {
                        targetRowBuilder.append(ch4);
                    }
                    l++;
                }
                String targetRowStr = targetRowBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(targetRowStr, "filterTo(StringBuilder(), predicate).toString()");
                int targetRowIdx = Integer.parseInt(targetRowStr);

                // Matches each reference with optional $ markers before column and row, such as
                // A1, $A1, A$1 or $A$1; the formula is uppercased first because the pattern
                // accepts only capital letters.
                Regex regex = new Regex("(\\$?[A-Z]+)(\\$?[0-9]+)");
                String upperFormula = originFormula.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperFormula, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                // The shifter receives target minus origin for column and row; for origin B3 and
                // target D5 that is (2, 2).
                DragFillReferenceShifter transformer = new DragFillReferenceShifter(targetColIdx - originColIdx, targetRowIdx - originRowIdx);
                String newFormula = regex.replace(upperFormula, transformer);
                // Evaluated with the target cell so the value follows the shifted references.
                String newValue = activity.evaluateFormula(newFormula, targetCellRef);
                activity.cellModels.put(targetCellRef, new FormulaPracticeActivity.CellModel(newValue, newFormula));

                View grid = activity.excelGrid;
                if (grid != null) {
                    // The view is found by the same tag-as-reference convention; if none matches,
                    // only the model is updated.
                    EditText editTextToUpdate = grid.findViewWithTag(targetCellRef);
                    if (editTextToUpdate != null) {
                        editTextToUpdate.setText(newValue);
                    }
                    continue;
                } else {
                    // excelGrid not yet assigned: the Kotlin runtime throws
                    // UninitializedPropertyAccessException and the drop fails.
                    Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
                    throw null;
                }
            }
            return true;
        } else if (action == DragEvent.ACTION_DRAG_ENDED) {
            // Runs after every drag, whether or not it ended in a drop, and before the collection
            // is cleared.
            activity.styleGrid();
            activity.changedCells.clear();
            return true;
        } else {
            // Other events, such as DRAG_LOCATION and DRAG_EXITED, are reported as not handled.
            return false;
        }
    }
}
