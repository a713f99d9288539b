/*
 * Checks the answer chosen in the salary quiz against the current question and gives feedback. A
 * correct answer shows a long toast with the success text and the question's explanation, moves to
 * the next question and redraws the question views. A wrong answer shows a short toast with the
 * same explanation and keeps the question. The state involved is the activity's questions list and
 * currentQuestionIndex.
 */
package app.sheet;

import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.myapplication.R;
import com.example.myapplication.SalaryCalculatorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SalaryAnswerHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final SalaryCalculatorActivity activity;
    public final TextView resultView;
    public final Button firstButton;
    public final Button secondButton;

    public SalaryAnswerHandler(
            SalaryCalculatorActivity activity,
            TextView resultView,
            Button firstButton,
            Button secondButton
    ) {
        super(1);
        this.activity = activity;
        this.resultView = resultView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    public Object invoke(Object o) {
        // The chosen answer arrives as a Number and is compared by its int value.
        int answer = ((Number) o).intValue();
        SalaryCalculatorActivity activity = this.activity;
        // The questions list must not be empty and the index must be in range, or get throws.
        QuizQuestion question =
                (QuizQuestion) activity.questions.get(activity.currentQuestionIndex);
        int correctAnswer = question.answer;
        int successMsgId = question.explanationResId;

        if (answer == correctAnswer) {
            Toast.makeText(
                    activity,
                    activity.getString(R.string.msg_success) + "! "
                            + activity.getString(successMsgId),
                    Toast.LENGTH_LONG
            ).show();
            // The index wraps to the start, so the quiz loops: with 5 questions, index 4 moves to
            // 0.
            activity.currentQuestionIndex =
                    (activity.currentQuestionIndex + 1) % activity.questions.size();
            SalaryCalculatorActivity.updateQuestionView(
                    activity, resultView, firstButton, secondButton
            );
        } else {
            Toast.makeText(
                    activity,
                    activity.getString(R.string.msg_wrong) + " "
                            + activity.getString(successMsgId),
                    Toast.LENGTH_SHORT
            ).show();
        }

        return Unit.INSTANCE;
    }
}
