package app.sheet;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.Button;

import com.example.myapplication.practiceActivity;

/**
 * End of the practice quiz's question fade-out (kind 13): puts the question and its four options in place, with their
 * colours reset and enabled, fades the question back in and lets the loading overlay go.
 */
public final class QuestionAnimationEnd implements Runnable {
    public final int kind;
    public final practiceActivity activity;
    public final Question question;

    public QuestionAnimationEnd(int kind, practiceActivity activity, Question question) {
        this.kind = kind;
        this.activity = activity;
        this.question = question;
    }

    @Override
    public void run() {
        activity.questionTxt.setText(question.text);
        activity.resultTxt.setText("");
        String[] options = {question.optionA, question.optionB, question.optionC, question.optionD};
        Button[] buttons = {activity.optA, activity.optB, activity.optC, activity.optD};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setText(options[i]);
            buttons[i].setBackgroundTintList((ColorStateList) null);
            buttons[i].setTextColor(Color.BLACK);
        }
        activity.setOptionsEnabled(true);
        activity.quizContentLayout.animate().alpha(1f).setDuration(200L).start();
        activity.handler.postDelayed(new DelayedAction(activity, 1), 150L);
    }
}
