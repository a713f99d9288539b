package com.example.myapplication;

import static com.example.myapplication.TestSupport.texts;
import static com.example.myapplication.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.sheet.FallingWord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Server;

/** The on-screen Amharic keyboard, typing practice, the falling-words game and the formatting drill. */
@RunWith(RobolectricTestRunner.class)
public class AmharicTest {
    private static final int HINT = Color.parseColor("#00BCD4");
    private Server server;

    @Before
    public void start() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Presses keys of the on-screen keyboard by their tags, as a finger would. */
    private static void press(View root, String... tags) {
        for (String tag : tags) {
            View key = root.findViewWithTag(tag);
            if (key.hasOnClickListeners()) {
                key.performClick();
            } else {
                key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
                key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int tint(View root, String tag) {
        return root.findViewWithTag(tag).getBackgroundTintList().getDefaultColor();
    }

    private static amharic_typing typing() {
        amharic_typing activity = Robolectric.buildActivity(amharic_typing.class).setup().get();
        TextView word = activity.findViewById(R.id.practiceWordDisplay);
        waitFor(() -> !word.getText().toString().equals("Loading..."));
        return activity;
    }

    @Test
    public void keyboardTypesAmharic() {
        amharic_typing activity = typing();
        View keys = activity.findViewById(R.id.keyboardRoot);
        EditText input = activity.findViewById(R.id.inputField);
        // The first word from the server is ሰላም: its first key is lit, then the keys of ላ.
        assertEquals(HINT, tint(keys, "s"));
        press(keys, "s");
        assertEquals(HINT, tint(keys, "l"));
        assertEquals(HINT, tint(keys, "a"));
        assertNotEquals(HINT, tint(keys, "s"));
        press(keys, "l", "a", "m", "e");
        assertEquals("ሰላም", input.getText().toString());

        input.setText("");
        press(keys, "SHIFT", "h", "k", "i", "m", "e");
        assertEquals("ሐኪም", input.getText().toString());

        input.setText("");
        press(keys, "a");
        assertEquals("", input.getText().toString());
        press(keys, "SHIFT", "s", "i");
        assertEquals("ሢ", input.getText().toString());

        input.setText("");
        press(keys, "MODE_TOGGLE", "h", "i");
        assertEquals("hi", input.getText().toString());
        assertEquals("ኢ", ((TextView) keys.findViewWithTag("MODE_TOGGLE")).getText().toString());
        press(keys, "BACK");
        assertEquals("h", input.getText().toString());

        // Within a wa form the keys still to press are lit: ABC and w, then a.
        press(keys, "MODE_TOGGLE");
        activity.keyboard.candidates = java.util.Arrays.asList("ሷ");
        input.setText("");
        press(keys, "s");
        assertEquals(HINT, tint(keys, "ABC"));
        assertNotEquals(HINT, tint(keys, "s"));
        press(keys, "ABC", "w");
        assertEquals(HINT, tint(keys, "a"));
        assertNotEquals(HINT, tint(keys, "w"));
        press(keys, "a");
        assertEquals("ሷ", input.getText().toString());
    }

    @Test
    public void typingPractice() {
        // Offline, the keyboard's own words are practised.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        TextView offline = typing().findViewById(R.id.practiceWordDisplay);
        assertEquals("ሹመት", offline.getText().toString());
        System.setProperty("backend.url", "http://127.0.0.1:" + server.port());

        amharic_typing activity = typing();
        View keys = activity.findViewById(R.id.keyboardRoot);
        EditText input = activity.findViewById(R.id.inputField);
        TextView word = activity.findViewById(R.id.practiceWordDisplay);
        assertEquals("ሰላም", word.getText().toString());

        // A wrong letter turns the text red from there on.
        press(keys, "s", "l", "a", "k", "e");
        idleFor(100);
        ForegroundColorSpan[] red = ((Spanned) input.getText()).getSpans(0, 3, ForegroundColorSpan.class);
        assertEquals(1, red.length);
        assertEquals(Color.RED, red[0].getForegroundColor());
        assertEquals(2, ((Spanned) input.getText()).getSpanStart(red[0]));

        // Mended, the word turns green, and the next word follows.
        press(keys, "BACK", "m", "e");
        idleFor(100);
        assertEquals(Color.parseColor("#4CAF50"), input.getCurrentTextColor());
        idleFor(1000);
        assertEquals("ጸሎት", word.getText().toString());
        assertEquals("", input.getText().toString());

        // ጸ's hint names the keys that type it.
        assertEquals(HINT, tint(keys, "ABC"));
        assertEquals(HINT, tint(keys, "t"));
        press(keys, "ABC", "t");
        idleFor(100);
        assertEquals("ጸ", input.getText().toString());
        assertEquals(0, ((Spanned) input.getText()).getSpans(0, 1, ForegroundColorSpan.class).length);

        // The guide button turns the hints off and on.
        TextView guide = activity.findViewById(R.id.guideToggleBtn);
        guide.performClick();
        assertEquals("እገዛ/Guide OFF", guide.getText().toString());
        assertNotEquals(HINT, tint(keys, "l"));
        guide.performClick();
        assertEquals("እገዛ/Guide ON", guide.getText().toString());
        assertEquals(HINT, tint(keys, "l"));

        // Back once warns, twice leaves.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fallingWords() {
        // Words fall only as the test moves the clock on.
        ShadowChoreographer.setPaused(true);
        AmharicGameActivity activity = Robolectric.buildActivity(AmharicGameActivity.class).setup().get();
        idleFor(100);
        EditText input = activity.findViewById(R.id.inputField);
        TextView score = activity.findViewById(R.id.scoreDisplay);
        TextView lives = activity.findViewById(R.id.livesDisplay);
        assertEquals("Lives: ❤️❤️❤️", lives.getText().toString());
        assertEquals("ሰሰ", AmharicGameActivity.scrambleText("ሰሰ"));

        // Classic mode: the word falls as it is; typing it takes it off and scores 10.
        FallingWord first = (FallingWord) activity.gameEngine.activeWords.get(0);
        assertEquals(first.word, first.label);
        input.setText(first.word);
        idleFor(50);
        assertEquals("Score: 10", score.getText().toString());
        assertTrue(activity.gameEngine.activeWords.isEmpty());
        assertEquals("", input.getText().toString());

        // Puzzle mode: the next word falls scrambled and scores 25; at 500 the level rises and words come faster.
        activity.findViewById(R.id.modeToggle).performClick();
        activity.gameEngine.score = 475;
        idleFor(activity.hitDelayMs);
        FallingWord puzzle = (FallingWord) activity.gameEngine.activeWords.get(0);
        assertNotEquals(puzzle.word, puzzle.label);
        input.setText(puzzle.word);
        idleFor(50);
        assertEquals("Score: 500", score.getText().toString());
        assertEquals("Level: 2", ((TextView) activity.findViewById(R.id.levelDisplay)).getText().toString());
        assertEquals(3100, activity.hitDelayMs);

        // A word that reaches the bottom costs a life; at none left the game stops and says so.
        while (activity.lives == 3) idleFor(200);
        assertEquals("Lives: ❤️❤️", lives.getText().toString());
        idleFor(30000);
        assertEquals(0, activity.lives);
        assertFalse(activity.running);
        assertTrue(texts(activity.findViewById(R.id.gameStage)).contains("Game Over\nScore: 500"));
    }

    /** Selects the first place of the challenge's word with Shift and the arrows, then gives it each asked style with Ctrl. */
    private static void answer(GameActivity activity) {
        String target = activity.currentChallenge.word;
        int at = activity.levelText.indexOf(target);
        for (int i = 0; i < at; i++) activity.findViewById(R.id.btnRight).performClick();
        activity.shiftButton.performClick();
        for (int i = 0; i < target.length(); i++) activity.findViewById(R.id.btnRight).performClick();
        for (Object style : activity.currentChallenge.shortcuts) {
            activity.ctrlButton.performClick();
            activity.findViewById(activity.getResources().getIdentifier("btn" + style, "id", activity.getPackageName())).performClick();
        }
    }

    @Test
    public void formattingDrill() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        TextView instruction = activity.findViewById(R.id.tvInstruction);
        assertEquals("LEVEL 1 START!", instruction.getText().toString());
        idleFor(1000);
        String asked = instruction.getText().toString();
        assertTrue(asked, asked.startsWith("Action: ") && asked.endsWith("'" + activity.currentChallenge.word + "'"));

        answer(activity);
        assertEquals("✅ ትክክል / Correct", instruction.getText().toString());
        assertEquals(75, activity.healthBar.getProgress());
        idleFor(800);
        assertTrue(instruction.getText().toString().startsWith("Action: "));

        // The last boss level asks for two styles; its last hit ends the drill.
        activity.loadLevel(3);
        idleFor(1000);
        assertTrue(instruction.getText().toString().startsWith("BOSS COMBO: Make '"));
        assertEquals(2, activity.currentChallenge.shortcuts.size());
        activity.health = 25;
        answer(activity);
        // The caret left at the end of the long boss text doesn't stop the finish.
        for (int i = 0; i < activity.levelText.length(); i++) activity.findViewById(R.id.btnRight).performClick();
        idleFor(1200);
        assertEquals("CERTIFIED WORD PRO! \ud83c\udf93", instruction.getText().toString());
    }
}
