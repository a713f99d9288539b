package com.example.myapplication;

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

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.Server;

/** The practice quiz against the replacement server: questions, answers, score, restart, and the built-in fallback. */
@RunWith(RobolectricTestRunner.class)
public class PracticeQuizTest {
    private Server server;

    @Before
    public void start() throws Exception {
        server = Server.start(0);
        System.setProperty("backend.url", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Runs the main looper, with its clock, until the condition holds (replies, fades and the 2.5 s pause). */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static practiceActivity open(int courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), practiceActivity.class).putExtra("courseId", courseId);
        return Robolectric.buildActivity(practiceActivity.class, intent).setup().get();
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void answersScoreAndRestart() throws Exception {
        practiceActivity a = open(1);
        until(() -> text(a.questionTxt).equals("Which part runs the programs?"));
        assertEquals("Monitor|CPU|Keyboard|Mouse", text(a.optA) + "|" + text(a.optB) + "|" + text(a.optC) + "|" + text(a.optD));
        until(() -> a.loadingOverlay.getVisibility() == View.GONE);

        a.optB.performClick();
        assertEquals("\u2714 Correct\nThe CPU carries out the programs' instructions.", text(a.resultTxt));
        assertFalse(a.optA.isEnabled());
        until(() -> text(a.questionTxt).equals("Where does a file stay after the power goes off?"));
        assertEquals(50, a.progressBar.getProgress());

        // A wrong answer: the explanation, and the right option shown green.
        a.optA.performClick();
        assertEquals("\u2718 Wrong\nStorage keeps files without power; memory does not.", text(a.resultTxt));
        assertEquals(Color.parseColor("#4CAF50"), a.optC.getBackgroundTintList().getDefaultColor());

        until(() -> a.restartBtn.getVisibility() == View.VISIBLE);
        assertTrue(text(a.resultTxt).endsWith(": 1 / 2"));
        assertEquals(View.GONE, a.optA.getVisibility());
        assertEquals(100, a.progressBar.getProgress());

        a.restartBtn.performClick();
        until(() -> text(a.questionTxt).equals("Which part runs the programs?") && a.optA.isShown());
        assertEquals("", text(a.resultTxt));
        assertTrue(a.optA.isEnabled());
    }

    @Test
    public void offlineUsesTheBuiltInQuestionsOfCourse6Only() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:1");
        practiceActivity hardware = open(6);
        until(() -> text(hardware.questionTxt).startsWith("A PC starts for a second"));
        assertEquals("Faulty VRM or short circuit", text(hardware.optB));

        practiceActivity other = open(2);
        until(() -> other.restartBtn.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, other.optA.getVisibility());
        assertEquals(View.VISIBLE, other.mainQuizLayout.getVisibility());
    }
}
