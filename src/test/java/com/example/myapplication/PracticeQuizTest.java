/*
 * Runs the practice quiz activity against a local server that TestSupport starts for each test.
 * Questions arrive asynchronously, so each test first waits for the quiz queue to fill and then
 * calls settle() to let the main looper finish the fades and the loading overlay. Answers are
 * clicked on the option views and checked through the activity's fields. The tests cover a
 * restart, lifecycle changes mid-quiz, and a backend address with nothing listening.
 */
package com.example.myapplication;

import static com.example.myapplication.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.Server;

/** The practice quiz against the replacement server: questions, answers, score, restart, and the built-in fallback. */
@RunWith(RobolectricTestRunner.class)
public class PracticeQuizTest {
    private Server server;

    @Before
    public void start() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Runs the main looper's clock on: the fades, the loading overlay and the 2.5 s pause after an answer. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    private static practiceActivity open(int courseId) {
        // The course is passed in the "courseId" extra, which selects the question set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), practiceActivity.class).putExtra("courseId", courseId);
        return Robolectric.buildActivity(practiceActivity.class, intent).setup().get();
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void answersScoreAndRestart() {
        practiceActivity a = open(1);
        // waitFor polls until the queue has questions; settle then drains the animations queued on
        // the main looper.
        waitFor(() -> !a.currentQuizQueue.isEmpty());
        settle();
        assertEquals("Which part runs the programs?", text(a.questionTxt));
        assertEquals("Monitor|CPU|Keyboard|Mouse", text(a.optA) + "|" + text(a.optB) + "|" + text(a.optC) + "|" + text(a.optD));
        assertEquals(View.GONE, a.loadingOverlay.getVisibility());

        // B is right for the first question. The result shows a tick and the explanation, and
        // option A is disabled until the pause ends.
        a.optB.performClick();
        assertEquals("\u2714 Correct\nThe CPU carries out the programs' instructions.", text(a.resultTxt));
        assertFalse(a.optA.isEnabled());
        settle();
        assertEquals("Where does a file stay after the power goes off?", text(a.questionTxt));
        // The set has two questions, so one answered gives 50.
        assertEquals(50, a.progressBar.getProgress());

        // A wrong answer: the explanation, and the right option shown green.
        a.optA.performClick();
        // A wrong answer shows a cross with the explanation and tints the right option, C, green.
        assertEquals("\u2718 Wrong\nStorage keeps files without power; memory does not.", text(a.resultTxt));
        assertEquals(Color.parseColor("#4CAF50"), a.optC.getBackgroundTintList().getDefaultColor());

        settle();
        // After the last answer's pause the quiz ends: options hide, restart shows, the score
        // reads 1 / 2 and progress is 100.
        assertEquals(View.VISIBLE, a.restartBtn.getVisibility());
        assertTrue(text(a.resultTxt).endsWith(": 1 / 2"));
        assertEquals(View.GONE, a.optA.getVisibility());
        assertEquals(100, a.progressBar.getProgress());

        // Restart loads the questions again, clears the result text and re-enables the options.
        a.restartBtn.performClick();
        waitFor(() -> !a.currentQuizQueue.isEmpty());
        settle();
        assertEquals("Which part runs the programs?", text(a.questionTxt));
        assertTrue(a.optA.isShown());
        assertEquals("", text(a.resultTxt));
        assertTrue(a.optA.isEnabled());

        // Left and back while the questions load, and in the pause after an answer: the quiz goes on.
        ActivityController<practiceActivity> back = Robolectric.buildActivity(practiceActivity.class, a.getIntent()).create().start().stop();
        back.restart().resume().visible();
        waitFor(() -> !back.get().currentQuizQueue.isEmpty());
        settle();
        back.get().optB.performClick();
        back.pause().stop().restart().resume();
        settle();
        assertEquals("Where does a file stay after the power goes off?", text(back.get().questionTxt));
    }

    @Test
    public void offlineUsesTheBuiltInQuestionsOfCourse6Only() {
        // Nothing listens on port 1 of the loopback address, so fetching fails. Course 6 then uses
        // its built-in questions, while course 2 has none and ends at once with restart shown and
        // no options.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        practiceActivity hardware = open(6);
        waitFor(() -> !hardware.currentQuizQueue.isEmpty());
        settle();
        assertTrue(text(hardware.questionTxt).startsWith("A PC starts for a second"));
        assertEquals("Faulty VRM or short circuit", text(hardware.optB));

        practiceActivity other = open(2);
        waitFor(() -> other.restartBtn.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, other.optA.getVisibility());
        assertEquals(View.VISIBLE, other.mainQuizLayout.getVisibility());
    }
}
