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
    public final FormulaPracticeActivity activity;
    public final LayerDrawable dragGridDrawable;

    public GridDragListener(FormulaPracticeActivity activity, LayerDrawable dragGridDrawable) {
        this.activity = activity;
        this.dragGridDrawable = dragGridDrawable;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        FormulaPracticeActivity activity = this.activity;
        LayerDrawable dragGridDrawable = this.dragGridDrawable;

        String cellRef = v.getTag().toString();
        int action = event.getAction();
        if (action == DragEvent.ACTION_DRAG_STARTED) {
            activity.changedCells.clear();
            return true;
        } else if (action == DragEvent.ACTION_DRAG_ENTERED) {
            activity.changedCells.add(cellRef);
            v.setBackground(dragGridDrawable);
            v.setPadding(0, 0, 0, 0);
            return true;
        } else if (action == DragEvent.ACTION_DROP) {
            // clip text is "<originCell>|<originFormula>"
            ClipData clipData = event.getClipData();
            String str6 = clipData.getItemAt(0).getText().toString();
            List<String> parts = StringsKt.split(str6, new String[]{"|"}, false, 2);
            if (parts.size() < 2) return true;
            String originCellRef = parts.get(0);
            String originFormula = parts.get(1);

            for (String cell2 : activity.changedCells) {
                String targetCellRef = cell2;
                if (Intrinsics.areEqual(targetCellRef, originCellRef)) {
                    continue;
                }
                StringBuilder originColBuilder = new StringBuilder();
                String filterText = originCellRef;
                int length = filterText.length();
                int i = 0;
                while (i < length) {
                    char ch = filterText.charAt(i);
                    if (Character.isLetter(ch)) {
                        originColBuilder.append(ch);
                    }
                    i++;
                }
                String originColBuilderStr = originColBuilder.toString();
                String originCol = originColBuilderStr;
                Intrinsics.checkNotNullExpressionValue(originCol, "filterTo(StringBuilder(), predicate).toString()");
                Object obj = originCol.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(obj, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                String originColStr = (String) obj;
                int originColIdx = originColStr.charAt(0);

                StringBuilder originRowBuilder = new StringBuilder();
                String filterText2 = originCellRef;
                int length2 = filterText2.length();
                int j = 0;
                while (j < length2) {
                    char ch2 = filterText2.charAt(j);
                    if (Character.isDigit(ch2)) {
                        originRowBuilder.append(ch2);
                    }
                    j++;
                }
                String originRowStr = originRowBuilder.toString();
                String filtered = originRowStr;
                Intrinsics.checkNotNullExpressionValue(filtered, "filterTo(StringBuilder(), predicate).toString()");
                int originRowIdx = Integer.parseInt(filtered);

                StringBuilder targetColBuilder = new StringBuilder();
                String filterText3 = targetCellRef;
                int length3 = filterText3.length();
                int k = 0;
                while (k < length3) {
                    char ch3 = filterText3.charAt(k);
                    if (Character.isLetter(ch3)) {
                        targetColBuilder.append(ch3);
                    }
                    k++;
                }
                String targetColBuilderStr = targetColBuilder.toString();
                String targetCol = targetColBuilderStr;
                Intrinsics.checkNotNullExpressionValue(targetCol, "filterTo(StringBuilder(), predicate).toString()");
                Object obj2 = targetCol.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(obj2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                String targetColString = (String) obj2;
                int targetColIdx = targetColString.charAt(0);

                StringBuilder targetRowBuilder = new StringBuilder();
                String filterText4 = targetCellRef;
                int length4 = filterText4.length();
                int l = 0;
                while (l < length4) {
                    char ch4 = filterText4.charAt(l);
                    if (Character.isDigit(ch4)) {
                        targetRowBuilder.append(ch4);
                    }
                    l++;
                }
                String targetRowStr = targetRowBuilder.toString();
                String filtered2 = targetRowStr;
                Intrinsics.checkNotNullExpressionValue(filtered2, "filterTo(StringBuilder(), predicate).toString()");
                int targetRowIdx = Integer.parseInt(filtered2);

                Regex regex = new Regex("(\\$?[A-Z]+)(\\$?[0-9]+)");
                String upperFormula = originFormula.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperFormula, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                DragFillReferenceShifter transformer = new DragFillReferenceShifter(targetColIdx - originColIdx, targetRowIdx - originRowIdx);
                String newFormula = regex.replace(upperFormula, transformer);
                String newValue = activity.evaluateFormula(newFormula, targetCellRef);
                activity.cellModels.put(targetCellRef, new FormulaPracticeActivity.CellModel(newValue, newFormula));

                View view2 = activity.excelGrid;
                if (view2 != null) {
                    EditText editTextToUpdate = (EditText) view2.findViewWithTag(targetCellRef);
                    if (editTextToUpdate != null) {
                        editTextToUpdate.setText(newValue);
                    }
                    continue;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
                    throw null;
                }
            }
            return true;
        } else if (action == DragEvent.ACTION_DRAG_ENDED) {
            activity.styleGrid();
            activity.changedCells.clear();
            return true;
        } else {
            return false;
        }
    }
}
