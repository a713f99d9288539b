/*
 * Runs a four-option multiple-choice practice quiz for one course. onCreate reads the course id
 * from the launching intent, wires the buttons and calls restartQuiz, which resets the run and
 * sends a tagged Volley GET whose success and error callbacks both go to FetchListener;
 * showFallback can fill the queue from the built-in map instead. displayNextQuestion uses
 * currentIndex to show either the next question or the final score, and process grades a tap,
 * advances currentIndex and schedules the next step on the main-thread handler. currentIndex,
 * correctCount and currentQuizQueue are the state these methods share.
 */
package com.example.myapplication;

import androidx.appcompat.app.AppCompatActivity;

import app.sheet.DelayedAction;
import app.sheet.FetchListener;
import kotlin.jvm.internal.Intrinsics;
import app.sheet.PracticeAnswerClickListener;
import app.sheet.Question;
import app.sheet.QuestionAnimationEnd;
import app.sheet.RequestQueueHolder;
import app.sheet.RestartClickListener;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class practiceActivity extends AppCompatActivity {
    public TextView questionTxt;
    public TextView resultTxt;
    public Button optA;
    public Button optB;
    public Button optC;
    public Button optD;
    public Button restartBtn;
    public ProgressBar progressBar;
    public View quizContentLayout;
    public View mainQuizLayout;
    public LinearLayout loadingOverlay;

    /**
     * Index into currentQuizQueue of the question being answered; once it equals the queue size,
     * displayNextQuestion shows the final score.
     */
    public int currentIndex;
    /**
     * Answers graded correct since the last restartQuiz, shown as the numerator of the final
     * score.
     */
    public int correctCount;

    /**
     * Questions of the current run in display order; emptied by restartQuiz and filled again by
     * the fetch or by showFallback.
     */
    public final ArrayList<Question> currentQuizQueue = new ArrayList<>();

    /**
     * Bound to the main looper so delayed steps run on the UI thread; onDestroy removes everything
     * posted here.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set on each quiz request so onDestroy can cancel all of them with one call.
     */
    public final String requestTag;

    // Built-in questions per course id, used when the server cannot be reached
    public final Map<Integer, List<Question>> cachedQuestions;

    /**
     * Only course id 6 has built-in questions, and their correct answers use the same letter keys
     * A to D that process compares against.
     */
    public practiceActivity() {
        requestTag = "PracticeQuizRequest";
        Integer courseId = 6;
        List<Question> fallbackQuestions = CollectionsKt.listOf(new Question[]{new Question(1, "A PC starts for a second, then shuts off repeatedly. Likely cause?",
                "Dead CMOS battery", "Faulty VRM or short circuit", "Full Hard Drive", "Dusty Keyboard", "B",
                "Power cycling usually indicates a voltage regulation issue or a short circuit."),
                new Question(2, "Primary purpose of thermal paste?", "To glue the CPU", "To prevent oxidation",
                "To fill microscopic air gaps", "To cool the pins", "C",
                "It fills air gaps between the heat sink and CPU to improve heat transfer.")});
        cachedQuestions = MapsKt.mapOf(new Pair<>(courseId, fallbackQuestions));
    }

    public final void displayNextQuestion() {
        ArrayList<Question> queue = currentQuizQueue;
        // With an empty queue the screen is left unchanged until questions arrive.
        if (queue.isEmpty()) {
            return;
        }
        if (currentIndex >= queue.size()) {
            // All questions answered: show the final score
            progressBar.setProgress(100, true);
            questionTxt.setText("\u1270\u1320\u1293\u124b\u120d! \ud83c\udf89");
            resultTxt.setText("\u12cd\u1324\u1275: " + correctCount + " / " + queue.size());
            setOptionsVisibility(View.GONE);
            restartBtn.setVisibility(View.VISIBLE);
            return;
        }
        mainQuizLayout.setVisibility(View.VISIBLE);
        setOptionsVisibility(View.VISIBLE);
        restartBtn.setVisibility(View.GONE);
        Question question = queue.get(currentIndex);
        // Progress counts answered questions: with 2 questions and currentIndex 1, 1 / 2 * 100
        // gives 50; the float cast keeps the division from truncating to 0.
        progressBar.setProgress((int) ((float) currentIndex / queue.size() * 100), true);
        // Fades the current content out over 200 ms and hands the chosen question to
        // QuestionAnimationEnd, which runs when the fade ends.
        quizContentLayout.animate().alpha(0.0F).setDuration(200L).withEndAction(new QuestionAnimationEnd(13, this, question));
    }

    public final void showFallback(int courseId, boolean isNetworkError) {
        Integer key = courseId;
        Map<Integer, List<Question>> map = cachedQuestions;
        // Both branches post DelayedAction with code 1 after 150 ms; the key lookup only decides
        // whether built-in questions are queued or a message screen with a restart button is
        // shown.
        boolean containsKey = map.containsKey(key);
        Handler handler = this.handler;
        if (containsKey) {
            ArrayList<Question> queue = currentQuizQueue;
            List<Question> cached = map.get(courseId);
            // Cannot throw here because containsKey was just checked.
            Intrinsics.checkNotNull(cached);
            // Appends rather than replaces, so it relies on restartQuiz having cleared the queue.
            queue.addAll(cached);
            displayNextQuestion();
            handler.postDelayed(new DelayedAction(this, 1), 150L);
        } else {
            handler.postDelayed(new DelayedAction(this, 1), 150L);
            // isNetworkError picks one of two title and message pairs.
            String title = isNetworkError ? "\u1294\u1275\u12c8\u122d\u12ad \u12e8\u1208\u121d \ud83d\udcf6"
                    : "\u1325\u12eb\u1244 \u12e8\u1208\u121d";
            String message = isNetworkError ? "\u12a5\u1263\u12ad\u12ce \u12a2\u1295\u1270\u122d\u1294\u1275 \u12eb\u1265\u1229\u1362"
                    : "\u1208\u12da\u1205 \u1275\u121d\u1205\u122d\u1275 \u12a5\u1235\u12ab\u1201\u1295 \u121d\u1295\u121d \u1325\u12eb\u1244 \u12a0\u120d\u1270\u12d8\u130b\u1300\u121d\u1362";
            mainQuizLayout.setVisibility(View.VISIBLE);
            setOptionsVisibility(View.GONE);
            questionTxt.setText(title);
            resultTxt.setText(message);
            // Restart is the only control left on this screen, since the option buttons are
            // hidden.
            restartBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);
        loadingOverlay = (LinearLayout) findViewById(R.id.loadingOverlay);
        mainQuizLayout = findViewById(R.id.mainQuizLayout);
        questionTxt = (TextView) findViewById(R.id.questionTxt);
        resultTxt = (TextView) findViewById(R.id.resultTxt);
        optA = (Button) findViewById(R.id.optA);
        optB = (Button) findViewById(R.id.optB);
        optC = (Button) findViewById(R.id.optC);
        optD = (Button) findViewById(R.id.optD);
        restartBtn = (Button) findViewById(R.id.restartBtn);
        progressBar = (ProgressBar) findViewById(R.id.quizProgress);
        quizContentLayout = findViewById(R.id.quizContentLayout);
        TextView timerTxt = (TextView) findViewById(R.id.timerTxt);
        // Defaults to 1 when the intent has no course id; the restart listener captures the same
        // id, so a restart refetches this course.
        int courseId = getIntent().getIntExtra("courseId", 1);
        restartBtn.setOnClickListener(new RestartClickListener(this, courseId, 4));
        // Each answer listener gets its button's position, 0 to 3.
        optA.setOnClickListener(new PracticeAnswerClickListener(this, 0));
        optB.setOnClickListener(new PracticeAnswerClickListener(this, 1));
        optC.setOnClickListener(new PracticeAnswerClickListener(this, 2));
        optD.setOnClickListener(new PracticeAnswerClickListener(this, 3));
        restartQuiz(courseId);
    }

    public final void process(String selectedKey) {
        // Precondition: currentIndex must be below the queue size, or get throws
        // IndexOutOfBoundsException.
        Question question = currentQuizQueue.get(currentIndex);
        // Disabled buttons ignore taps, so a second answer cannot be graded while the feedback is
        // on screen.
        setOptionsEnabled(false);
        Button selected;
        // Any key other than A, B or C maps to optD.
        switch (selectedKey) {
            case "A":
                selected = optA;
                break;
            case "B":
                selected = optB;
                break;
            case "C":
                selected = optC;
                break;
            default:
                selected = optD;
                break;
        }
        // Exact, case-sensitive match with the stored letter; for the first built-in question, key
        // B is correct and A, C or D paints the chosen button red and optB green.
        boolean isCorrect = selectedKey.equals(question.correct);
        String explanation = question.explanation;
        if (isCorrect) {
            selected.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4CAF50")));
            selected.setTextColor(Color.WHITE);
            resultTxt.setText("\u2714 Correct\n" + explanation);
            correctCount++;
        } else {
            selected.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F44336")));
            selected.setTextColor(Color.WHITE);
            resultTxt.setText("\u2718 Wrong\n" + explanation);
            // Highlight the right answer as well
            String correctKey = question.correct;
            Button correctButton;
            switch (correctKey) {
                case "A":
                    correctButton = optA;
                    break;
                case "B":
                    correctButton = optB;
                    break;
                case "C":
                    correctButton = optC;
                    break;
                default:
                    correctButton = optD;
                    break;
            }
            correctButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4CAF50")));
            correctButton.setTextColor(Color.WHITE);
        }
        // Advanced before the 2500 ms delay is posted, so currentIndex already names the following
        // question, or equals the queue size after the last one.
        currentIndex++;
        handler.postDelayed(new DelayedAction(this, 0), 2500L);
    }

    public final void setOptionsEnabled(boolean enabled) {
        Button[] buttons = new Button[4];
        buttons[0] = optA;
        buttons[1] = optB;
        buttons[2] = optC;
        buttons[3] = optD;
        Iterator iterator = CollectionsKt.listOf(buttons).iterator();
        while (iterator.hasNext()) {
            ((Button) iterator.next()).setEnabled(enabled);
        }
    }

    /**
     * Clears score, index and queue and hides the quiz behind the loading overlay before the
     * request is sent, so whatever the fetch or fallback adds starts a fresh run.
     */
    public final void restartQuiz(int courseId) {
        loadingOverlay.setVisibility(View.VISIBLE);
        loadingOverlay.setAlpha(1.0F);
        mainQuizLayout.setVisibility(View.GONE);
        restartBtn.setVisibility(View.GONE);
        currentIndex = 0;
        correctCount = 0;
        currentQuizQueue.clear();
        String url = "https://practice.example/get_practice.php?course_id=" + courseId;
        // One FetchListener type serves as both the success and the error callback, each bound to
        // this course id.
        Request request = new JsonObjectRequest(Request.Method.GET, url, null, new FetchListener(courseId, this), new FetchListener(courseId, this));
        request.tag = requestTag;
        // Added to the shared queue from RequestQueueHolder, where its tag lets onDestroy cancel
        // it.
        RequestQueueHolder.Companion.getInstance(this).getRequestQueue().add(request);
    }

    public final void setOptionsVisibility(int visibility) {
        Button[] buttons = new Button[4];
        buttons[0] = optA;
        buttons[1] = optB;
        buttons[2] = optC;
        buttons[3] = optD;
        Iterator iterator = CollectionsKt.listOf(buttons).iterator();
        while (iterator.hasNext()) {
            ((Button) iterator.next()).setVisibility(visibility);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling by tag and clearing the handler keeps pending responses and posted delayed
        // actions from reaching this activity after it is destroyed.
        RequestQueueHolder.Companion.getInstance(this).getRequestQueue().cancelAll(requestTag);
        handler.removeCallbacksAndMessages(null);
    }
}
