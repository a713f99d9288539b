/*
 * Drag listener for the question grid that copies one cell's formula into every cell the drag
 * passes over, shifting its references by each target's offset. CellLongClickListener starts the
 * drag with a "coord|formula" text payload. Entering cells records their tags in the activity's
 * touchedCells set and tints them. The drop rewrites, evaluates and stores each target's formula,
 * and the end of the drag removes the highlights and empties the set. That set is shared state on
 * the activity, so start, drop and end must come in that order within one gesture.
 */
package app.sheet;

import android.graphics.Color;
import android.view.DragEvent;
import android.view.View;
import android.widget.EditText;

import com.example.myapplication.DragFillReferenceShifter;
import com.example.myapplication.QuestionActivity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class CellDragListener implements View.OnDragListener {
   public final QuestionActivity activity;

   public CellDragListener(QuestionActivity activity) {
      this.activity = activity;
   }

   /**
    * Returning true for ACTION_DRAG_STARTED keeps this view receiving the later events of the
    * drag; actions not handled here, such as ACTION_DRAG_LOCATION or ACTION_DRAG_EXITED, return
    * false.
    */
   private static boolean handleDrag(QuestionActivity activity, View view, DragEvent event) {
      String tag = view.getTag().toString();
      int action = event.getAction();
      LinkedHashSet<String> touched = activity.touchedCells;
      if (action != DragEvent.ACTION_DRAG_STARTED) {
         if (action != DragEvent.ACTION_DROP) {
            if (action != DragEvent.ACTION_DRAG_ENDED) {
               if (action != DragEvent.ACTION_DRAG_ENTERED) {
                  return false;
               } else {
                  // touchedCells is a LinkedHashSet, so re-entering a cell adds nothing, and the
                  // drop fills cells in the order they were first entered.
                  touched.add(tag);
                  view.setBackgroundColor(Color.parseColor("#FFE0B2"));
                  return true;
               }
            } else {
               // This follows the drop, or a cancelled drag, so highlights and the recorded path
               // are reset only after filling is done.
               activity.clearHighlights();
               touched.clear();
               return true;
            }
         } else {
            // The split limit of 2 keeps any later '|' inside the formula; a payload with no '|'
            // gives one part and fills nothing.
            String payload = event.getClipData().getItemAt(0).getText().toString();
            List<String> parts = StringsKt.split(payload, new String[]{"|"}, false, 2);
            if (parts.size() >= 2) {
               String source = parts.get(0);
               String formula = parts.get(1);

               for (String target : touched) {
                  // The source cell is skipped so its own formula stays as it is.
                  if (!Objects.equals(target, source)) {
                     // Tags must hold at least one letter and one digit: only the first letter
                     // becomes the column and all the digits form the row, so "c12" gives column
                     // 'C' and row 12, and "AB3" gives column 'A'.
                     StringBuilder sourceLetters = new StringBuilder();
                     int sourceLength = source.length();

                     for (int i = 0; i < sourceLength; ++i) {
                        char c = source.charAt(i);
                        if (Character.isLetter(c)) {
                           sourceLetters.append(c);
                        }
                     }

                     String sourceColumnText = sourceLetters.toString().toUpperCase(Locale.ROOT);
                     char sourceColumn = sourceColumnText.charAt(0);
                     StringBuilder sourceDigits = new StringBuilder();

                     for (int i = 0; i < sourceLength; ++i) {
                        char c = source.charAt(i);
                        if (Character.isDigit(c)) {
                           sourceDigits.append(c);
                        }
                     }

                     int sourceRow = Integer.parseInt(sourceDigits.toString());
                     StringBuilder targetLetters = new StringBuilder();
                     int targetLength = target.length();

                     for (int i = 0; i < targetLength; ++i) {
                        char c = target.charAt(i);
                        if (Character.isLetter(c)) {
                           targetLetters.append(c);
                        }
                     }

                     String targetColumnText = targetLetters.toString().toUpperCase(Locale.ROOT);
                     char targetColumn = targetColumnText.charAt(0);
                     StringBuilder targetDigits = new StringBuilder();

                     for (int i = 0; i < targetLength; ++i) {
                        char c = target.charAt(i);
                        if (Character.isDigit(c)) {
                           targetDigits.append(c);
                        }
                     }

                     int targetRow = Integer.parseInt(targetDigits.toString());
                     // Shifts every cell reference in the formula by the distance between the two cells.
                     Regex pattern = new Regex("(\\$?[A-Z]+)(\\$?[0-9]+)");
                     // Upper-casing first lets the pattern, which matches only A-Z, catch
                     // lowercase references too.
                     String upperFormula = formula.toUpperCase(Locale.ROOT);
                     // Offsets are plain differences: dragging from A1 to C4 gives a column shift
                     // of 'C' - 'A' = 2 and a row shift of 4 - 1 = 3.
                     DragFillReferenceShifter shift = new DragFillReferenceShifter(targetColumn - sourceColumn, targetRow - sourceRow);
                     String shiftedFormula = pattern.replace(upperFormula, shift);
                     // Each target is evaluated at its own position, and the result and shifted
                     // formula go into the cells map before the EditText with that tag, if the
                     // grid has one, shows the result.
                     String result = activity.evaluateFormula(shiftedFormula, target);
                     activity.cells.put(target, new CellValue(result, shiftedFormula));
                     View grid = activity.excelGrid;
                     EditText cell = grid.findViewWithTag(target);
                     if (cell != null) {
                        cell.setText(result);
                     }
                  }
               }
            }

            // DROP returns true even when nothing was filled; touchedCells is left for
            // ACTION_DRAG_ENDED to clear.
            return true;
         }
      } else {
         // A new drag starts with an empty path, so cells from an earlier gesture are not filled.
         touched.clear();
         return true;
      }
   }

   @Override
   public final boolean onDrag(View view, DragEvent event) {
      return handleDrag(this.activity, view, event);
   }
}
