/*
 * TextWatcher shared by four unrelated screens, with kind selecting the target and its handling.
 * Kind 0 refreshes an AppCompat SearchView's buttons and notifies its query listener. Kind 1
 * checks typed text against the falling words of a typing game and scores a hit. Kind 2 copies
 * formula-bar edits into the selected cell. Any other kind toggles a Material SearchView's clear
 * button. Only kind 2 acts in afterTextChanged, and beforeTextChanged does nothing.
 */
package app.sheet;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.example.myapplication.AmharicGameActivity;
import com.example.myapplication.QuestionActivity;
import com.example.myapplication.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InputWatcher implements TextWatcher {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback because views and activities both implement it; each kind casts
     * it to its own class, so a kind paired with the wrong target throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public InputWatcher(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override 
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                QuestionActivity activity = (QuestionActivity) target;
                EditText editText = activity.formulaBar;
                // A formula bar that was never set fails with UninitializedPropertyAccessException
                // rather than a plain null dereference.
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etFormulaBar");
                    throw null;
                }
                // This runs after every change, so the caret is put back at the end of the formula
                // bar even after an edit in the middle.
                editText.setSelection(editText.getText().length());
                break;
            default:
                break;
        }
    }

    @Override 
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override 
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The voice button stays hidden unless the branch below makes it visible.
        int voiceVisibility = View.GONE;
        KeyEvent.Callback callback = this.target;
        switch (kind) {
            case 0:
                SearchView appCompatSearchView = (SearchView) callback;
                // The current text is stored in mUserQuery in the same expression that tests it
                // for emptiness.
                boolean isEmpty = TextUtils.isEmpty(appCompatSearchView.mUserQuery = appCompatSearchView.mSearchSrcTextView.getText());
                boolean hasText = !isEmpty;
                appCompatSearchView.updateSubmitButton(hasText);
                // With the voice button enabled, the view not iconified and the text empty, the go
                // button is hidden and the voice button is shown instead.
                if (appCompatSearchView.mVoiceButtonEnabled && !appCompatSearchView.mIconified && isEmpty) {
                    appCompatSearchView.mGoButton.setVisibility(View.GONE);
                    voiceVisibility = View.VISIBLE;
                }
                appCompatSearchView.mVoiceButton.setVisibility(voiceVisibility);
                appCompatSearchView.updateCloseButton();
                appCompatSearchView.updateSubmitArea();
                // The query listener fires only when the text differs from mOldQueryText, which is
                // updated right after, so repeating the same text does not notify it again.
                if (appCompatSearchView.mOnQueryChangeListener != null && !TextUtils.equals(charSequence, appCompatSearchView.mOldQueryText)) {
                    appCompatSearchView.mOnQueryChangeListener.onQueryTextChange(charSequence.toString());
                }
                appCompatSearchView.mOldQueryText = charSequence.toString();
                break;
            case 1:
                String typed = StringsKt.trim(String.valueOf(charSequence)).toString();
                // Whitespace-only input trims to empty and returns without touching the game.
                if (typed.length() > 0) {
                    AmharicGameActivity activity = (AmharicGameActivity) callback;
                    GameEngine gameEngine = activity.gameEngine;
                    if (gameEngine == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameManager");
                        throw null;
                    }
                    ArrayList activeWords = gameEngine.activeWords;
                    // A linear search for the first falling word equal to the trimmed input; if
                    // several share that text, only the first one is hit.
                    Iterator it = activeWords.iterator();
                    Object obj;
                    while (true) {
                        if (it.hasNext()) {
                            obj = it.next();
                            if (Intrinsics.areEqual(((FallingWord) obj).word, StringsKt.trim(typed).toString())) {
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                    FallingWord match = (FallingWord) obj;
                    if (match != null) {
                        View wordView = match.view;
                        // The position is read before the view is removed, so the hit effect
                        // appears where the word was.
                        float x = wordView.getX();
                        float y = wordView.getY();
                        ValueAnimator animator = match.animator;
                        // Listeners are removed before cancel so the cancelled animation does not
                        // run its cancel or end callbacks for a word that was already scored.
                        animator.removeAllListeners();
                        animator.cancel();
                        activeWords.remove(match);
                        ViewGroup viewGroup = gameEngine.container;
                        viewGroup.removeView(wordView);
                        TextView hitEffect = new TextView(gameEngine.context);
                        String str = match.word;
                        hitEffect.setText(str);
                        hitEffect.setTextColor(Color.CYAN);
                        hitEffect.setTextSize(32.0f);
                        hitEffect.setTypeface(null, Typeface.BOLD);
                        hitEffect.setX(x);
                        hitEffect.setY(y);
                        viewGroup.addView(hitEffect);
                        // The effect grows to three times its size, fades out and turns 30 degrees
                        // over 500 ms, then hands the view to a TaskRunnable of kind 9.
                        hitEffect.animate().scaleX(3.0f).scaleY(3.0f).alpha(0.0f).rotation(30.0f).setDuration(500L)
                                .withEndAction(new TaskRunnable(9, gameEngine, hitEffect)).start();
                        // A word whose text differs from its label earns 25 points and one
                        // matching its label earns 10, so a score of 90 becomes 115 or 100.
                        gameEngine.score = !Intrinsics.areEqual(str, match.label) ? gameEngine.score + 25 : gameEngine.score + 10;
                        View view = activity.inputField;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameInput");
                            throw null;
                        }
                        view.post(new GameTask(activity, 1));
                        View inputView = activity.inputField;
                        if (inputView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameInput");
                            throw null;
                        }
                        inputView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                        GameEngine currentEngine = activity.gameEngine;
                        if (currentEngine == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("gameManager");
                            throw null;
                        }
                        int score = currentEngine.score;
                        TextView scoreDisplay = activity.scoreDisplay;
                        if (scoreDisplay == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("scoreDisplay");
                            throw null;
                        }
                        // The level label shows score / 500 + 1 with integer division, so 499 is
                        // level 1 and 1250 is level 3.
                        scoreDisplay.setText("Score: " + score);
                        ((TextView) activity.findViewById(R.id.levelDisplay)).setText("Level: " + ((score / 500) + 1));
                        // Scores move in steps of 10 or 25, so only some totals land on a multiple
                        // of 100: 75 + 25 reaches 100, while 90 + 25 gives 115 and does not.
                        if (score > 0 && score % 100 == 0) {
                            long hitDelay = activity.hitDelayMs;
                            // The delay shrinks by stepDelayMs only while it is above
                            // startDelayMs, so it can end below by less than one step: 950 with
                            // start 900 and step 100 goes to 850 and then stays.
                            if (hitDelay > activity.startDelayMs) {
                                activity.hitDelayMs = hitDelay - activity.stepDelayMs;
                                FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.gameStage);
                                // Alpha 0x44 makes the flash translucent; a ViewTask of kind 0
                                // holding the stage is posted to run 500 ms later.
                                frameLayout.setBackgroundColor(Color.parseColor("#44FFEB3B"));
                                activity.handler.postDelayed(new ViewTask(frameLayout, 0), 500L);
                            }
                        }
                    }
                    break;
                } else {
                    return;
                }
            case 2: {
                QuestionActivity activity = (QuestionActivity) callback;
                // loaded blocks re-entry while the cell and the formula are updated from
                // here; only edits made while the formula bar has focus reach the cell.
                if (!activity.loaded) {
                    View formulaView = activity.formulaBar;
                    if (formulaView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etFormulaBar");
                        throw null;
                    }
                    if (formulaView.hasFocus()) {
                        activity.loaded = true;
                        TextView cellView = activity.selectedCell;
                        if (cellView != null) {
                            // A null selected cell is skipped, but the formula is still applied to
                            // the text.
                            cellView.setText(String.valueOf(charSequence));
                        }
                        activity.applyFormula(String.valueOf(charSequence));
                        activity.loaded = false;
                    }
                }
                break;
            }
            default:
                com.google.android.material.search.SearchView searchView = (com.google.android.material.search.SearchView) callback;
                // The clear button shows for any non-empty text, whitespace included, and is
                // hidden when the text is empty.
                searchView.clearButton.setVisibility(charSequence.length() <= 0 ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
