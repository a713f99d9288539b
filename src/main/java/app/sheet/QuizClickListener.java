package app.sheet;

import android.view.View;

import com.example.myapplication.SalaryCalculatorActivity;

public final class QuizClickListener implements View.OnClickListener {
   public final int kind;
   public final UnaryFunction onQuizClick;

   public QuizClickListener(final int kind, final UnaryFunction onQuizClick) {
      this.kind = kind;
      this.onQuizClick = onQuizClick;
   }

   public final void onClick(final View view) {
      int kind = this.kind;
      UnaryFunction onQuizClick = this.onQuizClick;
      switch (kind) {
         case 0:
            kind = SalaryCalculatorActivity.INITIAL_VALUE;
            NullChecks.checkParameterNotNull(onQuizClick, "$onQuizClick");
            onQuizClick.invoke(1);
            break;
         default:
            kind = SalaryCalculatorActivity.INITIAL_VALUE;
            NullChecks.checkParameterNotNull(onQuizClick, "$onQuizClick");
            onQuizClick.invoke(2);
      }

   }
}
