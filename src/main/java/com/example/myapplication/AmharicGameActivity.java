/*
 * Runs a timed word game on one screen: onCreate finds the score, lives and input views, registers
 * a back-press callback and a mode-toggle listener, attaches a KeyboardController to the input
 * field, and builds a GameEngine on the game stage with a click callback. Starting is deferred
 * through the main-thread handler, and an InputWatcher follows what the player types. Other code
 * shares the lives count, the running flag and the handler. scrambleText is a static helper that
 * returns a reordered copy of a word. onDestroy clears running and drops every pending handler
 * task, so nothing posted earlier runs after the screen is gone.
 */
package com.example.myapplication;

import app.sheet.ActionCallback;
import app.sheet.ClickCallback;
import app.sheet.CheckedChangeListener;
import app.sheet.GameEngine;
import app.sheet.ThemeUtilsKt;
import app.sheet.StartRunnable;
import app.sheet.KeyboardController;
import app.sheet.InputWatcher;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class AmharicGameActivity extends AppCompatActivity {
    public static final int ZERO_VALUE = 0;
    public TextView scoreDisplay;
    public TextView livesDisplay;
    public EditText inputField;
    public GameEngine gameEngine;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread; onDestroy removes all of
     * them.
     */
    public final Handler handler;
    /**
     * Starts at three, so the first updateLivesDisplay in onCreate shows three hearts.
     */
    public int lives = 3;
    public long hitDelayMs = 3500;
    public boolean running;
    public boolean timerStarted;
    public final long startDelayMs = 1200L;
    public Toast toast;
    public final long stepDelayMs = 400L;
    public long lastUpdateTime;

    public AmharicGameActivity() {
        // Set true at construction and cleared only in onDestroy.
        this.running = true;
        this.handler = new Handler(Looper.getMainLooper());
    }

    // Shuffles the letters of the input until the result differs from the input; a word whose letters
    // are all the same has no other order and stays as it is.
    public static String scrambleText(String input) {
        // Splits the word into one-character strings so the list can be shuffled and joined back.
        ArrayList<String> letters = new ArrayList<>(input.length());
        for (int i = 0; i < input.length(); i++) {
            letters.add(String.valueOf(input.charAt(i)));
        }
        List<String> shuffled = CollectionsKt.toMutableList(letters);
        // An empty word, a one-letter word or a word of one repeated letter has a single distinct
        // letter or none, so no shuffle could ever differ from it; returning early keeps the retry
        // below from recursing forever.
        if (new HashSet<>(shuffled).size() <= 1) {
            return input;
        }
        Collections.shuffle(shuffled);
        // Joins with no separator and a limit of -1, so no letters are cut off.
        String shuffledText = CollectionsKt.joinToString(shuffled, "", "", "", -1, "...", null);
        // Retries until the order changes; for "ab" each shuffle gives "ab" half the time, so on
        // average two tries are needed.
        return Intrinsics.areEqual(shuffledText, input) ? scrambleText(input) : shuffledText;
    }

    // Shows one heart for each remaining life.
    public final void updateLivesDisplay() {
        int count = this.lives;
        // A negative lives count is treated as zero and shows no hearts.
        if (count < 0) {
            count = 0;
        }
        if (count < 0) {
            String message = "Count 'n' must be non-negative, but was " + count + ".";
            throw new IllegalArgumentException(message.toString());
        }
        String hearts;
        // Zero lives gives an empty string, one life a single heart, and two or more build the
        // string in the loop.
        if (count != 0) {
            if (count != 1) {
                // Each heart string is two chars long, hence the capacity of 2 * count.
                StringBuilder heartsBuilder = new StringBuilder(2 * count);
                IntProgression range = new IntRange(1, count);
                int lastResult = range.getLast();
                int step = range.getStep();
                boolean hasNext = step > 0 ? 1 <= lastResult : 1 >= lastResult;
                int current = hasNext ? 1 : lastResult;
                // Walks 1..count and appends one heart per step; with count 3 the loop runs for 1,
                // 2 and 3 and ends when current reaches the last value.
                while (hasNext) {
                    if (current == lastResult) {
                        if (!hasNext) {
                            throw new NoSuchElementException();
                        }
                        hasNext = false;
                    } else {
                        current += step;
                    }
                    heartsBuilder.append("\u2764\ufe0f");
                }
                hearts = heartsBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(hearts, "{\n                    va\u2026tring()\n                }");
            } else {
                hearts = "\u2764\ufe0f".toString();
            }
        } else {
            hearts = "";
        }
        TextView textView = this.livesDisplay;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("livesDisplay");
            throw null;
        }
        // Always prefixed with "Lives: ", so zero lives shows just the label.
        textView.setText("Lives: " + hearts);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_game);
        ThemeUtilsKt.applyTheme();
        View viewById = findViewById(R.id.scoreDisplay);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.scoreDisplay = (TextView) viewById;
        View viewById2 = findViewById(R.id.livesDisplay);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.livesDisplay = (TextView) viewById2;
        View viewById3 = findViewById(R.id.inputField);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        this.inputField = (EditText) viewById3;
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.gameStage);
        final ViewGroup viewGroup = (ViewGroup) findViewById(R.id.keyboardRoot);
        // Tied to this activity's lifecycle and enabled from the start, so back presses go to
        // ActionCallback instead of the default handling.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new ActionCallback(13, this));
        updateLivesDisplay();
        ((SwitchCompat) findViewById(R.id.modeToggle)).setOnCheckedChangeListener(new CheckedChangeListener(0, this));
        EditText editText = this.inputField;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameInput");
            throw null;
        }
        // The controller is attached to the keyboardRoot views and refreshed once before the game
        // engine exists.
        KeyboardController keyboardController = new KeyboardController(editText);
        Intrinsics.checkNotNull(viewGroup);
        keyboardController.attachListeners(viewGroup);
        keyboardController.updateSuggestions();
        Intrinsics.checkNotNull(frameLayout);
        GameEngine gameEngine = new GameEngine(this, frameLayout, new ClickCallback(10, this));
        this.gameEngine = gameEngine;
        // Posting defers the start until after onCreate returns and the main thread reaches this
        // message.
        this.handler.post(new StartRunnable(14, this));
        TextView textView = this.inputField;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameInput");
            throw null;
        }
        textView.addTextChangedListener(new InputWatcher(this, 1));
    }

    @Override
    public final void onDestroy() {
        // Cleared before the handler is emptied, so code that checks running sees the game as
        // stopped.
        this.running = false;
        // A null token removes every pending callback and message, including the start runnable if
        // it has not run yet.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
