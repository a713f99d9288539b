/*
 * Turns taps on an on-screen keyboard into edits of an EditText and restyles the keys after every
 * edit. attachListeners walks the key views and wires each button by its tag or text, and presses
 * come back into onKeyPressed, which flips the shift, caps and mode flags or edits the text at the
 * selection. In Amharic mode a consonant key inserts an Ethiopic character and sets accentPending,
 * so that a following vowel key can swap that character for another form from one of
 * AmharicTransliterator's families. After each press updateSuggestions picks the keys that type
 * the next character of the current candidate word, and styleKeys recolours and relabels every
 * button under the keyboardRoot view.
 */
package app.sheet;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.myapplication.R;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class KeyboardController {
    public EditText editText;
    public final List emojiList;
    /**
     * Set when an Ethiopic character has just been inserted, so that the next vowel key may
     * replace it. Cleared by resetFlags, by a successful replacement and by every key that ends
     * the syllable.
     */
    public boolean accentPending;
    /**
     * Set by caps plus "w" while accentPending is set; the next caps plus "a" then uses vowel
     * index 7. Most other letter keys clear it.
     */
    public boolean alternateMode;
    /**
     * Maps a key's label to a second character drawn small on that key, for example the "*" key
     * also shows "<".
     */
    public final Map punctuationMap;
    /**
     * Index into candidates of the word being followed; updateSuggestions reads it without a range
     * check whenever candidates has entries.
     */
    public int wordIndex;
    public List candidates;
    /**
     * Labels last chosen for highlighting; they are left unchanged while suggestionsEnabled is
     * false, so styleKeys keeps drawing the old choice.
     */
    public List highlightedKeys;
    /** The built-in words: the typing practice's list when the server gives none, and the falling words. */
    public static final List wordList = CollectionsKt.listOf(new String[] {
                "\u1239\u1218\u1275", "\u1210\u12aa\u121d", "\u1280\u120b\u134a\u1290\u1275",
                "\u1320\u1245\u120b\u12ed", "\u130d\u120e\u1263\u120b\u12ed\u12dc\u123d\u1295", "\u1230\u120b\u121d",
                "\u1208\u1201\u120b\u127d\u1201 \u12ed\u1201\u1295", "\u12a2\u1275\u12ee\u1335\u12eb"
    });
    public TextView hintView;
    public PopupWindow popup;
    public TextView preview;
    /**
     * Chooses between transliteration of letter keys and plain Latin input, and which character
     * the MODE_TOGGLE key shows.
     */
    public boolean amharicMode;
    /**
     * One-shot: cleared after any letter key in the default branch of onKeyPressed, whereas
     * capsActive stays on until it is toggled again.
     */
    public boolean shiftActive;
    public boolean capsActive;
    public boolean suggestionsEnabled;
    /**
     * Background tints: activeColor for a modifier that is on, suggestionColor for a suggested key,
     * modeColor for MODE_TOGGLE, characterKeyColor (white) for character keys and inactiveColor
     * for every other key.
     */
    public final int activeColor;
    public final int inactiveColor;
    public final int characterKeyColor;
    public final int suggestionColor;
    public final int modeColor;
    public final Handler mainHandler;
    public final DelayedRunnable2 refreshTask;
    /**
     * ENTER runs this only when hasEnterAction is true, after the keyboard is hidden and focus is
     * cleared; when false, ENTER types a newline.
     */
    private Function0<?> onEnter;
    public boolean hasEnterAction;

    public final Function0<?> getOnEnter() {
        return this.onEnter;
    }

    /** Setting an Enter action also turns it on. */
    public final void setOnEnter(Function0<?> action) {
        this.onEnter = action;
        this.hasEnterAction = true;
    }

    /**
     * Starts with Amharic mode and suggestions on and with shift and caps off.
     */
    public KeyboardController(EditText editText) {
        this.editText = editText;
        this.emojiList = CollectionsKt.listOf(new String[] {"🌟", "🔥", "🎯", "👏", "✅"});
        this.punctuationMap = MapsKt.mapOf(
                new Pair("*", "<"),
                new Pair(":", ">"),
                new Pair(",", "%"),
                new Pair("(", "?"),
                new Pair(")", "\""),
                new Pair(".", "#")
        );
        this.highlightedKeys = CollectionsKt.emptyList();
        this.candidates = CollectionsKt.emptyList();
        this.amharicMode = true;
        this.suggestionsEnabled = true;
        this.activeColor = Color.parseColor("#4CAF50");
        this.inactiveColor = Color.parseColor("#ABB1BE");
        this.characterKeyColor = Color.WHITE;
        this.suggestionColor = Color.parseColor("#00BCD4");
        this.modeColor = Color.parseColor("#FFEB3B");
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.refreshTask = new DelayedRunnable2(15, this);
    }

    /**
     * The run comes 50 ms later on the EditText's queue, after the current key press has finished;
     * each call posts its own run and none is cancelled.
     */
    public final void scheduleRefresh() {
        this.editText.postDelayed(new DispatchRunnable(12, this), 50L);
    }

    /**
     * Removes the one character before the selection start and leaves the text alone at position
     * 0; it then ends any pending syllable and refreshes the highlighted keys.
     */
    public final void deleteChar() {
        int cursorPosition = this.editText.getSelectionStart();
        if (cursorPosition > 0) {
            Editable editable = this.editText.getText();
            editable.delete(cursorPosition - 1, cursorPosition);
        }

        this.resetFlags();
        this.updateSuggestions();
    }

    /**
     * Handles one key label; every path ends in updateSuggestions, so the key styling always shows
     * the flags changed here.
     */
    public final void onKeyPressed(String label) {
        switch (label) {
            // Modifier labels only flip their flag; the new state shows when updateSuggestions
            // restyles the keys at the end.
            case "MODE_TOGGLE":
                this.amharicMode = !this.amharicMode;
                break;

            case "⇧":
            case "SHIFT":
                this.shiftActive = !this.shiftActive;
                break;

            case "ABC":
            case "CAPS":
                this.capsActive = !this.capsActive;
                break;

            case "BACK":
                this.deleteChar();
                this.updateSuggestions();
                break;

            case "ENTER":
                // With an enter action, the keyboard view is hidden and the field loses focus
                // before onEnter runs, so the callback sees the closed state.
                if (this.hasEnterAction) {
                    resetFlags();
                    final ViewGroup inputLine = editText.getRootView().findViewById(R.id.keyboardRoot);
                    if (inputLine != null) {
                        inputLine.setVisibility(View.GONE);
                    }
                    editText.clearFocus();
                    Function0<?> action = onEnter;
                    if (action != null) {
                        action.invoke();
                    }
                } else {
                    // Without an action, ENTER acts like a typed newline and ends any pending
                    // syllable.
                    this.insertText("\n");
                    resetFlags();
                    scheduleRefresh();
                }
                break;

            case "SPACE":
                this.insertText(" ");
                this.resetFlags();
                this.scheduleRefresh();
                break;

            // These punctuation labels are inserted exactly as labelled and end any pending
            // syllable; no refresh is scheduled for them.
            case "%":
            case ":":
            case "#":
            case "\"":
            case "(":
            case ")":
            case "*":
            case "+":
            case ",":
            case "-":
            case ".":
            case "/":
            case "<":
            case "=":
            case ">":
            case "?":
                this.insertText(label);
                this.resetFlags();
                break;

            default:
                letterInput: {
                    if (this.amharicMode) {
                        // Amharic labels are compared in lower case, so "A" and "a" select the
                        // same vowel or consonant; shift and caps take effect only through the
                        // flags.
                        Locale locale = Locale.ROOT;
                        label = label.toLowerCase(locale);
                        Editable editable = this.editText.getText();
                        int cursorPosition = this.editText.getSelectionStart();
                        String previousChar = null;

                        // The character just before the cursor is the one a vowel key may replace;
                        // it is null at the start of the text.
                        if (cursorPosition > 0) {
                            previousChar = String.valueOf(editable.charAt(cursorPosition - 1));
                        }

                        // Single non-letter labels, such as digits, skip transliteration.
                        if (label.length() == 1 && !Character.isLetter(label.charAt(0))) {
                            this.insertText(label);
                            this.resetFlags();
                        } else {
                            Integer vowelIndex;
                            // Shift with "y" is kept out of the vowel table, so that key falls
                            // through to the consonant path below.
                            if (this.shiftActive && label.equals("y")) {
                                vowelIndex = null;
                            } else {
                                vowelIndex = (Integer) AmharicTransliterator.vowelOrder.get(label.toLowerCase(locale));
                            }

                            // Caps plus "a" in alternate mode forces vowel index 7 and leaves the
                            // mode. Caps plus "w" after a typed syllable enters the mode and exits
                            // the block early without inserting, so the following caps "a"
                            // completes the pair.
                            if (this.capsActive && this.alternateMode && label.equals("a")) {
                                vowelIndex = 7;
                                this.alternateMode = false;
                            } else {
                                if (this.capsActive && this.accentPending && label.equals("w")) {
                                    this.alternateMode = true;
                                    this.updateSuggestions();
                                    break letterInput;
                                }
                                // Any other letter clears alternate mode, so the caps "w" then
                                // caps "a" pair works only when the two keys are pressed back to
                                // back.
                                if (!label.equals("abc") && !label.equals("caps")) {
                                    this.alternateMode = false;
                                }
                            }

                            // A vowel key never inserts text on its own: with no character before
                            // the cursor, or with accentPending false, it does nothing.
                            if (vowelIndex != null) {
                                // A vowel key right after a typed syllable replaces it with the same
                                // consonant's form at that vowel index
                                if (previousChar != null && this.accentPending) {
                                    // Families are searched in a fixed order, rareFamilies,
                                    // specialFamilies, shiftedFamilies, then syllableFamilies, and
                                    // the first one for which ArraysKt.contains holds with previousChar is
                                    // used. A character found in several families therefore takes
                                    // its form from the earliest.
                                    String[] family = null;
                                    for (Object candidate : AmharicTransliterator.rareFamilies.values()) {
                                        if (ArraysKt.contains((String[]) candidate, previousChar)) {
                                            family = (String[]) candidate;
                                            break;
                                        }
                                    }

                                    if (family == null) {
                                        for (Object candidate : AmharicTransliterator.specialFamilies.values()) {
                                            if (ArraysKt.contains((String[]) candidate, previousChar)) {
                                                family = (String[]) candidate;
                                                break;
                                            }
                                        }

                                        if (family == null) {
                                            for (Object candidate : AmharicTransliterator.shiftedFamilies.values()) {
                                                if (ArraysKt.contains((String[]) candidate, previousChar)) {
                                                    family = (String[]) candidate;
                                                    break;
                                                }
                                            }

                                            if (family == null) {
                                                for (Object candidate : AmharicTransliterator.syllableFamilies.values()) {
                                                    if (ArraysKt.contains((String[]) candidate, previousChar)) {
                                                        family = (String[]) candidate;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Nothing changes when no family matches or the family is too
                                    // short for the index; for example, index 7 needs at least
                                    // eight entries. accentPending then stays set, so another
                                    // vowel key can still try.
                                    if (family != null && family.length > vowelIndex.intValue()) {
                                        editable.replace(cursorPosition - 1, cursorPosition, family[vowelIndex.intValue()]);
                                        this.accentPending = false;
                                        this.scheduleRefresh();
                                    }
                                }
                            } else {
                                // Consonant keys go through toPrimaryChar with the current shift
                                // and caps flags; an empty result inserts nothing.
                                String primaryChar = AmharicTransliterator.toPrimaryChar(label, this.shiftActive, this.capsActive);
                                if (primaryChar.length() > 0) {
                                    char firstChar = primaryChar.charAt(0);
                                    // Only characters of the Ethiopic block are inserted
                                    if ('\u1200' <= firstChar && firstChar < '\u1380') {
                                        this.insertText(primaryChar);
                                        // Marks the new character as one the next vowel key may
                                        // replace.
                                        this.accentPending = true;
                                        this.scheduleRefresh();
                                    }
                                }
                            }
                        }
                    } else {
                        // Latin mode inserts the label in lower case unless shift or caps is on;
                        // accentPending is left as it was.
                        label = (!this.shiftActive && !this.capsActive) ? label.toLowerCase(Locale.ROOT) : label.toUpperCase(Locale.ROOT);
                        insertText(label);
                    }
                }

                // Shift covers only the next letter; this step runs after both Amharic and Latin
                // input, and also after the early exit from the caps "w" step.
                if (this.shiftActive) {
                    this.shiftActive = false;
                }

                this.scheduleRefresh();
                break;
        }

        this.updateSuggestions();
    }

    public final void insertText(String text) {
        int start = this.editText.getSelectionStart();
        int end = this.editText.getSelectionEnd();
        this.editText.getText().replace(start, end, text);
    }

    /**
     * Ends the current syllable: after this a vowel key has nothing to modify, and a started caps
     * "w" then caps "a" pair is cancelled.
     */
    public final void resetFlags() {
        this.accentPending = false;
        this.alternateMode = false;
    }

    /**
     * Walks the view tree depth-first and wires every Button, taking the label from the tag when
     * one is set and otherwise from the button text. Each call installs new listeners, which
     * replace the ones set by an earlier call.
     */
    public final void attachListeners(View viewNode) {
        if (viewNode instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)viewNode;
            int childCount = group.getChildCount();

            for(int index = 0; index < childCount; ++index) {
                View child = group.getChildAt(index);
                this.attachListeners(child);
            }
        } else if (viewNode instanceof Button) {
            Button button = (Button)viewNode;
            Object tag = button.getTag();
            String label = tag != null ? tag.toString() : null;
            if (label == null) {
                label = button.getText().toString();
            }
            switch (label) {
                case "MODE_TOGGLE":
                case "⇧":
                case "ABC":
                case "CAPS":
                case "ENTER":
                case "SHIFT":
                case "SPACE":
                    // Modifier, ENTER and SPACE keys use plain click listeners.
                    viewNode.setOnClickListener(new FormulaKeyListener(0, this, label));
                    break;
                case "⌫":
                case "BACK":
                    // Both backspace labels get a BackspaceTouchListener instead of a click
                    // listener.
                    viewNode.setOnTouchListener(new BackspaceTouchListener(0, this));
                    break;
                default:
                    // Every other key gets a touch listener paired with a LongPressTask built
                    // for that label and button.
                    LongPressTask pressRunnable = new LongPressTask(this, label, button, 1);
                    button.setOnTouchListener(new KeyTouchListener(this, label, pressRunnable));
            }
        }

    }

    // Works out which keys type the next character of the current candidate word, then restyles the keyboard
    public final void updateSuggestions() {
        // Returns without touching any key when the field's root view holds no keyboardRoot view.
        ViewGroup inputLine = editText.getRootView().findViewById(R.id.keyboardRoot);
        if (inputLine == null) {
            return;
        }
        if (suggestionsEnabled) {
            // nextKeys keeps CollectionsKt.emptyList() unless one of the rules below assigns keys.
            List nextKeys = CollectionsKt.emptyList();
            pick: {
                if (!candidates.isEmpty()) {
                    // The word is compared with the whole text of the field, not just the text
                    // near the cursor.
                    String word = (String) candidates.get(wordIndex);
                    String inputStr = editText.getText().toString();
                    int commonPrefixLength = 0;
                    if (inputStr.length() != 0) {
                        // Counts how many leading characters the text shares with the word; for
                        // example, the word "abc" and the text "ax" share 1.
                        while (commonPrefixLength < inputStr.length() && commonPrefixLength < word.length()
                                && inputStr.charAt(commonPrefixLength) == word.charAt(commonPrefixLength)) {
                            commonPrefixLength++;
                        }
                        // Only the last typed character differs: the syllable is still being typed.
                        if (commonPrefixLength == inputStr.length() - 1 && commonPrefixLength < word.length()) {
                            int start = commonPrefixLength;
                            String inputChar = String.valueOf(inputStr.charAt(start));
                            String wordChar = String.valueOf(word.charAt(start));
                            if (!inputChar.equals(wordChar)) {
                                nextKeys = AmharicTransliterator.charToKeySequence(wordChar);
                                if (this.alternateMode) {
                                    nextKeys = CollectionsKt.listOf("a");
                                    break pick;
                                }
                                // Only a wa form (consonant, ABC, w, a) has "w" after its consonant.
                                if (this.accentPending && nextKeys.indexOf("w") > 0) {
                                    nextKeys = !this.capsActive ? CollectionsKt.listOf(new String[] {"ABC", "w"}) : CollectionsKt.listOf("w");
                                }
                                break pick;
                            }
                        }
                        // Text that strays from the word highlights the keys for the word's
                        // character at the first mismatch: for "ax" against "abc" that is "b".
                        // When the text is a prefix such as "ab", the next character "c" is shown,
                        // and a space maps to the SPACE key. Text equal to the word, or longer
                        // than it, leaves nextKeys unchanged.
                        if (commonPrefixLength < inputStr.length() && commonPrefixLength < word.length()) {
                            nextKeys = AmharicTransliterator.charToKeySequence(String.valueOf(word.charAt(commonPrefixLength)));
                        } else if (commonPrefixLength < word.length()) {
                            String wordChar = String.valueOf(word.charAt(commonPrefixLength));
                            nextKeys = !wordChar.equals(" ") ? AmharicTransliterator.charToKeySequence(wordChar) : CollectionsKt.listOf("SPACE");
                        }
                    } else {
                        // Empty text highlights the keys for the word's first character.
                        nextKeys = AmharicTransliterator.charToKeySequence(String.valueOf(word.charAt(commonPrefixLength)));
                    }
                }
            }
            // Overwritten only while suggestions are on; otherwise the previous keys are styled
            // again.
            highlightedKeys = nextKeys;
        }

        styleKeys(inputLine, highlightedKeys);
    }

    /**
     * Recurses like attachListeners but reads only the tag, so a button without a tag gets the
     * label "" and is tinted but keeps its text.
     */
    public final void styleKeys(View viewNode, List suggestedKeys) {
        if (viewNode instanceof ViewGroup) {
            int count = ((ViewGroup)viewNode).getChildCount();

            for(int idx = 0; idx < count; ++idx) {
                View childNode = ((ViewGroup)viewNode).getChildAt(idx);
                styleKeys(childNode, suggestedKeys);
            }
        } else if (viewNode instanceof Button) {
            Button keyButton = (Button)viewNode;
            Object tag = keyButton.getTag();
            String label = tag != null ? tag.toString() : null;
            if (label == null) {
                label = "";
            }
            // True only for SHIFT or ⇧ while shiftActive is set, and for ABC or CAPS while
            // capsActive is set.
            boolean isModifierActive = (label.equals("SHIFT") || label.equals("⇧")) && this.shiftActive
                    || (label.equals("ABC") || label.equals("CAPS")) && this.capsActive;
            List keyVariants = AmharicTransliterator.charToKeySequence(label);
            boolean isSuggested = false;

            // A key is suggested when StringsKt.equals (ignoring case) holds for its label and a code, or when
            // charToKeySequence of its own label contains that code in lower case. The first hit
            // stops the scan, and with suggestions off no key is suggested.
            if (this.suggestionsEnabled) {
                for (Object element : suggestedKeys) {
                    String code = (String) element;
                    if (StringsKt.equals(label, code, true) || keyVariants.contains(code.toLowerCase(Locale.ROOT))) {
                        isSuggested = true;
                        break;
                    }
                }
            }

            int colour;
            // MODE_TOGGLE shows one of two characters, chosen by amharicMode, and always uses
            // modeColor; its label is longer than one character, so the text set here survives the
            // relabelling below.
            if (label.equals("MODE_TOGGLE")) {
                keyButton.setText(this.amharicMode ? "\u134e" : "\u12a2");
                keyButton.setBackgroundTintList(ColorStateList.valueOf(this.modeColor));
        
            } else {
                // An active modifier takes priority over a suggestion, so a highlighted SHIFT key
                // stays activeColor.
                if (isModifierActive) {
                    colour = this.activeColor;
                    keyButton.setBackgroundTintList(ColorStateList.valueOf(this.activeColor));
                    keyButton.setTextColor(Color.WHITE);
                    
                } else if (isSuggested) {
                    colour = this.suggestionColor;
                    keyButton.setBackgroundTintList(ColorStateList.valueOf(this.suggestionColor));
                    keyButton.setTextColor(Color.WHITE);
                } else {
                    // Character keys get the default colour, all other keys the muted one
                    colour = !CollectionsKt.listOf(new String[] {"q", "w", "e", "r", "t",
                            "y", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v",
                            "b", "n", "m", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "=", "+", "-", "/", "*",
                            "(", ")", ":", ".", ",", "<", ">", "%", "?", "\"", "#"}).contains(label)
                            ? this.inactiveColor : this.characterKeyColor;

                    keyButton.setBackgroundTintList(ColorStateList.valueOf(colour));
                    // Plain keys get black text on light tints, while highlighted keys get white
                    // text.
                    keyButton.setTextColor(Color.BLACK);

                }
            }
            // Only single-character labels are relabelled; longer ones such as SPACE keep their
            // text.
            if (label.length() == 1) {
                String displayText;
                if (!this.shiftActive && !this.capsActive) {
                    displayText = label.toLowerCase(Locale.ROOT);
                } else {
                    displayText = label.toUpperCase(Locale.ROOT);
                }
                // Non-null only for the six labels that punctuationMap holds.
                String altChar = (String) this.punctuationMap.get(label);
                if (Character.isLetter(label.charAt(0))) {
                    // In Amharic mode a letter key shows its Latin letter followed by the
                    // character that toPrimaryChar gives for the current shift and caps state.
                    if (this.amharicMode) {
                        String primaryChar = AmharicTransliterator.toPrimaryChar(label, this.shiftActive, this.capsActive);
                        String textWithAlt;
                        if (altChar != null) {
                            textWithAlt = displayText + primaryChar + "  " + altChar;
                        } else {
                            textWithAlt = displayText.concat(primaryChar);
                        }

                        // The character following the key letter is drawn small, grey and raised
                        SpannableString spannable = new SpannableString(textWithAlt);
                        // Index 1 is the first character after the letter. SPAN_EXCLUSIVE_EXCLUSIVE
                        // keeps the spans from growing when text is added at their edges, and
                        // Color.GRAY is the same grey as "#888888".
                        int secondCharIndex = 1;
                        spannable.setSpan(new RelativeSizeSpan(0.5F), secondCharIndex, secondCharIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(Color.GRAY), secondCharIndex, secondCharIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new SuperscriptSpan(), secondCharIndex, secondCharIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (altChar != null) {
                            int startIndex = StringsKt.indexOf(textWithAlt, altChar, 0, false);
                            int endIndex = altChar.length() + startIndex;
                            spannable.setSpan(new RelativeSizeSpan(0.55F), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(new SuperscriptSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        keyButton.setText(spannable);
                        return;
                    }

                    if (altChar != null) {
                        String text = displayText + "  " + altChar;
                        SpannableString spannable = new SpannableString(text);
                        int startIndex = StringsKt.indexOf(text, altChar, 0, false);
                        int endIndex = altChar.length() + startIndex;
                        spannable.setSpan(new RelativeSizeSpan(0.55F), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new SuperscriptSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        keyButton.setText(spannable);
                        return;
                    }
                } else if (altChar != null) {
                    // For punctuation, the "*" key, for example, reads "*  <", with "<" drawn at
                    // 0.55 size, grey and raised.
                    String text = displayText + "  " + altChar;
                    SpannableString spannable = new SpannableString(text);
                    int startIndex = StringsKt.indexOf(text, altChar, 0, false);
                    int endIndex = altChar.length() + startIndex;
                    spannable.setSpan(new RelativeSizeSpan(0.55F), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#888888")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new SuperscriptSpan(), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    keyButton.setText(spannable);
                    return;
                }

                // Keys without an alternate character show only the label in the current case, for
                // example "Q" while caps is on.
                keyButton.setText(displayText);
            }

        }
    }

    /**
     * Switches the keyboard to another field and restyles the keys against that field's text and
     * view tree. It then puts the cursor at the end of any existing text, so typing appends.
     */
    public final void setEditText(EditText editText) {
        this.editText = editText;
        this.updateSuggestions();
        CharSequence text = editText.getText();
        if (text.length() > 0) {
            editText.setSelection(editText.getText().length());
        }

    }
}
