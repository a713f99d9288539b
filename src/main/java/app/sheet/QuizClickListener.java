/*
 * Click listener that reports a fixed choice to the onQuizClick callback. Kind 0 passes 1, and any
 * other kind passes 2. The clicked view is ignored.
 */
package app.sheet;

import android.view.View;

import com.example.myapplication.SalaryCalculatorActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QuizClickListener implements View.OnClickListener {
   public final int kind;
   public final Function1<Object, Object> onQuizClick;

   public QuizClickListener(final int kind, final Function1<Object, Object> onQuizClick) {
      this.kind = kind;
      this.onQuizClick = onQuizClick;
   }

   public final void onClick(final View view) {
      int kind = this.kind;
      Function1<Object, Object> onQuizClick = this.onQuizClick;
      switch (kind) {
         case 0:
            // Throws before invoking if the callback captured at construction is null.
            Intrinsics.checkNotNullParameter(onQuizClick, "$onQuizClick");
            onQuizClick.invoke(1);
            break;
         default:
            Intrinsics.checkNotNullParameter(onQuizClick, "$onQuizClick");
            onQuizClick.invoke(2);
      }

   }
}
