/*
 * Long-press listener that starts a formula drag from a grid cell on either of two screens. The
 * mode set by the constructor picks which activity's cell store is read. If the cell's formula
 * starts with "=", a drag begins whose clip text is "coord|formula", the format CellDragListener
 * splits on drop.
 */
package app.sheet;

import android.content.ClipData;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.myapplication.FormulaPracticeActivity;
import com.example.myapplication.QuestionActivity;

import kotlin.text.StringsKt;

public final class CellLongClickListener implements View.OnLongClickListener {
   // 0 for the formula practice screen, 1 for the question screen.
   public final int mode;
   public final String coord;
   public final AppCompatActivity host;

   public CellLongClickListener(FormulaPracticeActivity host, String coord) {
      this.mode = 0;
      this.coord = coord;
      this.host = host;
   }

   /**
    * When the view has a tag, it replaces the coordinate given at construction, so the tag decides
    * which cell model is read.
    */
   private static boolean onPracticeCellLongClick(FormulaPracticeActivity activity, String coord, View view) {
      String formula = "";
      Object tag = view.getTag();
      if (tag != null) {
         String tagText = tag.toString();
         if (tagText != null) {
            coord = tagText;
         }
      }

      // A missing model or a null formula leaves the empty string, which fails the "=" check and
      // starts no drag.
      FormulaPracticeActivity.CellModel model = activity.cellModels.get(coord);
      if (model != null) {
         String modelFormula = model.getFormula();
         if (modelFormula != null) {
            formula = modelFormula;
         }
      }

      // Returning false for plain values leaves the long press unconsumed.
      if (StringsKt.startsWith(formula, "=", false)) {
         String payload = coord + "|" + formula;
         ClipData.Item item = new ClipData.Item(payload);
         ClipData data = new ClipData("FORMULA_DRAG", new String[]{"text/plain"}, item);
         // No local state is passed; the drop side reads everything from the clip text.
         view.startDragAndDrop(data, new View.DragShadowBuilder(view), null, 0);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Unlike the practice variant, this uses only the coordinate given at construction and ignores
    * the view's tag.
    */
   private static boolean onQuestionCellLongClick(QuestionActivity activity, String coord, View view) {
      String formula = "";
      CellValue value = activity.cells.get(coord);
      if (value != null) {
         String valueFormula = value.formula;
         if (valueFormula != null) {
            formula = valueFormula;
         }
      }

      if (StringsKt.startsWith(formula, "=", false)) {
         String payload = coord + "|" + formula;
         ClipData.Item item = new ClipData.Item(payload);
         ClipData data = new ClipData("FORMULA_DRAG", new String[]{"text/plain"}, item);
         view.startDragAndDrop(data, new View.DragShadowBuilder(view), null, 0);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean onLongClick(View view) {
      // Each constructor sets mode together with a host of the matching type, and both fields are
      // final, so these casts always match.
      switch (this.mode) {
         case 0:
            return onPracticeCellLongClick((FormulaPracticeActivity)this.host, this.coord, view);
         default:
            return onQuestionCellLongClick((QuestionActivity)this.host, this.coord, view);
      }
   }

   public CellLongClickListener(QuestionActivity host, String coord) {
      this.mode = 1;
      this.host = host;
      this.coord = coord;
   }
}
