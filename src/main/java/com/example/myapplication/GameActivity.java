/*
 * Runs a text-formatting drill. A level string is shown with a cursor, on-screen keys move the
 * cursor or extend a selection, and challenges ask for one or two styles on a chosen word.
 * levelText holds the plain characters, while formattedText holds the same characters plus their
 * style spans. renderText always draws from a copy of formattedText, so cursor and selection marks
 * never enter the stored spans. loadLevel resets cursor, selection and health and schedules the
 * level start one second later, and refreshInstruction picks the next target word and styles; both
 * handlers run on the main looper.
 */
package com.example.myapplication;

import app.sheet.ActionCallback;
import app.sheet.Challenge;
import app.sheet.DelayedLevelStart;
import app.sheet.DelayedRunnable2;
import app.sheet.FormulaKeyListener;
import app.sheet.MapBuilder;
import app.sheet.TextPair;
import app.sheet.ThemeUtilsKt;
import app.sheet.TouchAdapter;
import app.sheet.ToggleClickListener;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GameActivity for Word formatting training.
 */
public final class GameActivity extends AppCompatActivity {

    /**
     * Chooses the caret glyph in renderText: a bar when true, a blank space when false.
     */
    public boolean formatKeys = true;

    /**
     * Caret position as an index between characters of levelText, kept within
     * 0..levelText.length(); the selection range is measured from it.
     */
    public int cursor = 0;

    /**
     * When true, left and right moves jump over a whole whitespace-delimited word instead of one
     * character.
     */
    public boolean wordMode;

    /**
     * While true, cursor moves grow or shrink selectionLength; otherwise every move collapses the
     * selection to zero.
     */
    public boolean selecting = false;

    public int selectionLength = 0; // Positive = right selection, Negative = left selection

    /**
     * Same characters as levelText, carrying the StyleSpans that toggleStyle adds and removes; it
     * is rebuilt on each loadLevel, which drops all earlier styles.
     */
    public SpannableStringBuilder formattedText;

    public final List levels = CollectionsKt.listOf(new String[]{"\u1230\u120b\u121d! \u133d\u1201\u1349\u1295 \u1208\u121b\u1235\u1270\u12ab\u12a8\u120d \u12e8\u1270\u1208\u12eb\u12e9 \u12a0\u124b\u122b\u132d \u1218\u1295\u1308\u12f6\u127d\u1295 \u12ed\u1320\u1240\u1219\u1362\n\u1260\u134d\u1325\u1290\u1275 \u12a5\u1293 \u1260\u1325\u122b\u1275 \u1218\u1235\u122b\u1275 \u12ed\u1208\u121b\u1218\u12f1", "Microsoft Word Training\nProfessional Editing Mode\nFinal Paragraph Section", "The quick brown fox jumps over the lazy dog.\nAdvanced formatting requires precision and speed.", "Technical documentation often involves complex layouts.\nEnsure all headers are bold and keywords are italicized."});

    public int levelIndex = 0;

    public Challenge currentChallenge;

    public String levelText = "";

    /**
     * Starts at 100 on each level and is pushed to healthBar.
     */
    public int health = 100;

    public TextView enemyText;

    public TextView instructionText;

    public ProgressBar healthBar;

    public Button ctrlButton, shiftButton;

    public long lastTapTime = 0L;

    public Toast currentToast;

    public static final int defaultLevel = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_game);

        ThemeUtilsKt.applyTheme();

        // Views must be bound before loadLevel runs, because it writes to instructionText and
        // healthBar and renders into enemyText.
        enemyText = findViewById(R.id.tvEnemyText);
        instructionText = findViewById(R.id.tvInstruction);
        healthBar = findViewById(R.id.healthBar);
        ctrlButton = findViewById(R.id.btnCtrl);
        shiftButton = findViewById(R.id.btnShift);

        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new ActionCallback(15, this));

        enemyText.setOnTouchListener(new TouchAdapter(1, this));
        loadLevel(0);
        // Each key name is resolved at run time to a view id named "btn" plus the key; a layout
        // without that id yields no view, so the key is skipped.
        for (String key : CollectionsKt.listOf(new String[]{"B", "I", "U", "A", "L", "E", "R", "S", "Left", "Right", "Home", "End", "Enter"})) {
            AppCompatButton btn = findViewById(getResources().getIdentifier("btn" + key, "id", getPackageName()));
            if (btn != null) {
                btn.setOnClickListener(new FormulaKeyListener(2, this, key));
            }
        }

        ctrlButton.setOnClickListener(new ToggleClickListener(this, 0));
        shiftButton.setOnClickListener(new ToggleClickListener(this, 1));

        // Any callbacks still queued on uiHandler are dropped before the new one is posted, so
        // only this one is pending.
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler.post(new DelayedRunnable2(16, this));
    }

    /**
     * Active buttons get the blue tint and inactive ones the grey, applied as a background tint
     * list.
     */
    public static void tintButton(Button btn, boolean active) {
        btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(active ? "#2B579A" : "#4B5563")));
    }

    /**
     * Style letters that challenges draw from; keyNames in refreshInstruction pairs each one with
     * a display name.
     */
    public final List formatKeys_ = CollectionsKt.listOf(new String[]{"B", "I", "U"});

    // Start and end of the line that holds the cursor
    public final TextPair<Integer, Integer> currentLineRange() {

        // The newline search starts one before the cursor, so a cursor right after a newline still
        // belongs to the following line, and -1 means the line starts at 0. Example: in "ab\ncd"
        // with cursor 4 the newline is at 2, giving start 3; with no later newline, end is 5.
        int start = StringsKt.lastIndexOf(levelText, '\n', cursor - 1, false);
        start = (start == -1) ? 0 : start + 1;

        int end = StringsKt.indexOf(levelText, '\n', cursor, false);
        end = (end == -1) ? levelText.length() : end;

        return new TextPair<>(start, end);
    }

    public final void moveCursor(int delta) {
        int oldCursor = cursor;
        // A forward word move first skips whitespace and then the following non-whitespace run,
        // and a backward move does the mirror. Example: in "ab cd" a forward move from 0 gives 2
        // and another gives 5, while a backward move from 5 gives 3.
        if (wordMode) {
            if (delta > 0) {
                int i = cursor;
                while (i < levelText.length() && CharsKt.isWhitespace(levelText.charAt(i))) i++;
                while (i < levelText.length() && !CharsKt.isWhitespace(levelText.charAt(i))) i++;
                cursor = i;
            } else {
                int i = cursor;
                while (i > 0 && CharsKt.isWhitespace(levelText.charAt(i - 1))) i--;
                while (i > 0 && !CharsKt.isWhitespace(levelText.charAt(i - 1))) i--;
                cursor = i;
            }
        } else {
            // Character moves are clamped, so moves past either end stop at 0 or at the text
            // length.
            cursor = RangesKt.coerceIn(cursor + delta, 0, levelText.length());
        }

        // The distance actually moved is added rather than delta, so clamped and word moves keep
        // the anchor fixed. Example: with the anchor and cursor at 2, a move to 5 gives length 3,
        // and renderText highlights 2 to 5.
        if (selecting) {
            selectionLength += (cursor - oldCursor);
        } else {
            selectionLength = 0;
        }
        renderText();
    }

    public final void refreshInstruction() {
        List items;
        Object object;
        // Split the text on runs of non-letters
        Pattern pattern = Pattern.compile("[^\\p{L}]+");
        StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = pattern.matcher(levelText);
        // With no separator at all, the whole text is the single candidate.
        if (!matcher.find()) {
            items = CollectionsKt.listOf(levelText.toString());
        } else {
            List parts = new ArrayList(10);
            int j = 0;
            // The pieces between separators are collected; a leading or trailing separator
            // produces an empty piece, which the length filter below drops.
            do {
                parts.add(levelText.subSequence(j, matcher.start()).toString());
                j = matcher.end();
            } while (matcher.find());
            parts.add(levelText.subSequence(j, levelText.length()).toString());
            items = parts;
        }
        List f;
        {
            List destination = new ArrayList();
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                object = iterator.next();
                // Only pieces of three or more letters qualify, and the set removes repeats, so a
                // word that appears twice is not picked twice as often.
                if (((String) object).length() >= 3) destination.add(object);
            }
            f = CollectionsKt.toList(CollectionsKt.toMutableSet(destination));
        }

        // If no word qualifies, the current challenge and instruction stay as they were and only
        // the text is redrawn.
        if (!f.isEmpty()) {
            String target = (String) CollectionsKt.random(f, Random.Default);
            List availableKeys = formatKeys_;
            List requiredActions;

            // From the third level on, the three keys are shuffled and the first two are taken,
            // e.g. shuffled [U, B, I] gives [U, B]; earlier levels get one random key.
            if (levelIndex >= 2) {
                // Boss levels ask for two shuffled styles at once
                List shuffled = CollectionsKt.toMutableList(availableKeys);
                Collections.shuffle(shuffled);
                if (2 < shuffled.size()) {
                    List taken = new ArrayList(2);
                    requiredActions = taken;
                    int count = 0;
                    for (Object key : shuffled) {
                        taken.add(key);
                        if (++count == 2) break;
                    }
                    int size = taken.size();
                    if (size == 0) {
                        requiredActions = CollectionsKt.emptyList();
                    } else if (size == 1) {
                        requiredActions = CollectionsKt.listOf(taken.get(0));
                    }
                } else {
                    requiredActions = CollectionsKt.toList(shuffled);
                }
            } else {
                requiredActions = CollectionsKt.listOf(CollectionsKt.random(availableKeys, Random.Default));
            }

            // Replaces any previous challenge with the new target word and its required keys.
            currentChallenge = new Challenge(target, requiredActions);
            Map keyNames = MapBuilder.mapOf(new TextPair("B", "Bold"), new TextPair("I", "Italic"), new TextPair("U", "Underline"));

            // The required keys are joined with " + ", with keyNames passed to the join's
            // callback; boss levels get their own wording plus a red background and white text,
            // normal levels yellow and black.
            String actionsStr = CollectionsKt.joinToString(requiredActions, " + ", "", "", -1, "...", (Function1) new ActionCallback(16, keyNames));
            instructionText.setText(levelIndex >= 2 ? "BOSS COMBO: Make '" + target + "' " + actionsStr : "Action: " + actionsStr + " '" + target + "'");

            instructionText.setBackgroundColor(Color.parseColor(levelIndex >= 2 ? "#FF5252" : "#FFF29D"));
            instructionText.setTextColor(levelIndex >= 2 ? Color.WHITE : Color.BLACK);
        }
        renderText();
    }

    public final void renderText() {
        // Draw on a copy so the cursor and selection marks stay out of the stored styles
        SpannableStringBuilder display = new SpannableStringBuilder(formattedText);
        // Normalises the selection to an ordered range: a positive length puts the anchor left of
        // the cursor and a negative one right of it. Example: cursor 5 with length -3 gives 5..8,
        // and both ends are clamped to the text.
        int s = selectionLength > 0 ? cursor - selectionLength : cursor, e = selectionLength > 0 ? cursor : cursor - selectionLength;
        s = RangesKt.coerceIn(Math.min(s, e), 0, levelText.length());
        e = RangesKt.coerceIn(Math.max(s, e), 0, levelText.length());

        if (selectionLength != 0) {
            // Highlight selection
            int color = Color.parseColor("#ADD8E6");
            display.setSpan(new BackgroundColorSpan(color), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            display.setSpan(new ForegroundColorSpan(Color.BLACK), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Show cursor
            String cursorChar = formatKeys ? "|" : " ";
            // Inserting the caret shifts later characters by one in this copy only, and the colour
            // span covers exactly the inserted character.
            display.insert(cursor, cursorChar);
            int color = Color.parseColor("#2B579A");
            display.setSpan(new ForegroundColorSpan(color), cursor, cursor + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        enemyText.setText(display);
    }

    public final void loadLevel(int index) {
        // Past the last level the finishing message replaces the text; levelIndex keeps its last
        // value and no level start is scheduled.
        if (index >= levels.size()) {
            instructionText.setText("CERTIFIED WORD PRO! \ud83c\udf93");
            instructionText.setBackgroundColor(Color.parseColor("#4CAF50"));
            instructionText.setTextColor(Color.WHITE);
            levelText = "CONGRATULATIONS!\nAll boss levels defeated.";
            formattedText = new SpannableStringBuilder(levelText);
            // The caret of the longer boss text starts the finishing text at its beginning.
            cursor = 0;
            selectionLength = 0;
            renderText();
            return;
        }

        levelIndex = index;
        levelText = (String) levels.get(index);
        formattedText = new SpannableStringBuilder(levelText);

        // A new level starts with the caret at the beginning, no selection and full health.
        cursor = 0;
        selectionLength = 0;
        health = 100;
        healthBar.setProgress(health);
        instructionText.setText("LEVEL " + (levelIndex + 1) + " START!");
        instructionText.setBackgroundColor(Color.parseColor("#BBDEFB"));

        // The level start runs one second later on delayHandler, so the START banner stays visible
        // until then.
        delayHandler.postDelayed(new DelayedLevelStart(this, 0), 1000);
    }

    /**
     * getSpans returns every StyleSpan overlapping start..end, and the first one whose style
     * matches is removed whole even if it extends past the range; otherwise a new span is laid
     * over exactly start..end. Example: with bold on 0..10, toggling bold on 2..4 removes bold
     * from all of 0..10.
     */
    public final void toggleStyle(int style, int start, int end) {
        // Find if style already exists in range
        StyleSpan[] spans = formattedText.getSpans(start, end, StyleSpan.class);
        StyleSpan found = null;
        for (StyleSpan span : spans) {
            if (span.getStyle() == style) {
                found = span;
                break;
            }
        }
        if (found != null) {
            formattedText.removeSpan(found);
        } else {
            formattedText.setSpan(new StyleSpan(style), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Both handlers post to the main thread: uiHandler's queue is cleared in onCreate, and
     * delayHandler schedules level starts.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper()), delayHandler = new Handler(Looper.getMainLooper());
}
