/*
 * Typing practice screen with an on-screen keyboard. onCreate stops the system keyboard from
 * opening for the input field and registers a back-press callback. It builds a KeyboardController
 * on that field, which shows the current practice word in practiceWordDisplay. It then requests
 * the word list over the network with WordListListener on the controller and attaches the
 * controller to the keys under keyboardRoot.
 */
package com.example.myapplication;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.AppCompatActivity;

import app.sheet.EnrollClickListener;
import app.sheet.ActionCallback;
import app.sheet.WordListListener;
import app.sheet.KeyboardController;
import app.sheet.RequestQueueHolder;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class amharic_typing extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;

    public KeyboardController keyboard;
    public long backPressedTime;
    public EditText inputField;
    public Toast backToast;
    public Button guideButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.amharic_typing);

        View inputTarget = this.findViewById(R.id.inputField);
        Intrinsics.checkNotNullExpressionValue(inputTarget, "findViewById(...)");
        this.inputField = (EditText) inputTarget;

        TextView wordDisplay = this.findViewById(R.id.practiceWordDisplay);
        EditText input = this.inputField;

        if (input != null) {
            // Focus no longer opens the soft keyboard, so typing goes through the on-screen keys.
            input.setShowSoftInputOnFocus(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("input");
            throw null;
        }

        // The callback is tied to this activity's lifecycle and enabled from the start.
        OnBackPressedDispatcherKt.addCallback(this.getOnBackPressedDispatcher(), this, true, new ActionCallback(21, this));

        EditText editText = this.inputField;
        if (editText != null) {
            KeyboardController controller = new KeyboardController(editText);
            this.keyboard = controller;

            Intrinsics.checkNotNull(wordDisplay);
            controller.hintView = wordDisplay;
            List<String> scripts = controller.candidates;
            // getOrNull gives null when wordIndex is past the end, for example while the list is
            // still empty, and the label then shows Loading... instead.
            String nextWord = CollectionsKt.getOrNull(scripts, controller.wordIndex);
            wordDisplay.setText(nextWord == null ? "Loading..." : nextWord);
            controller.updateSuggestions();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("input");
            throw null;
        }

        KeyboardController kc = this.keyboard;
        if (kc != null) {
            View view2 = this.findViewById(R.id.practiceWordDisplay);
            Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
            // hintView is set again to the same view ID before the request is queued.
            kc.hintView = (TextView) view2;
            // The same listener class handles both the response and the error, each holding the
            // controller.
            JsonObjectRequest scriptRequest = new JsonObjectRequest(
                    Request.Method.GET,
                    "https://lessons.example/get_words.php",
                    null,
                    new WordListListener(kc),
                    new WordListListener(kc)
            );
            RequestQueueHolder.Companion.getInstance(this).getRequestQueue().add(scriptRequest);

            ViewGroup root = this.findViewById(R.id.keyboardRoot);
            KeyboardController kc2 = this.keyboard;
            if (kc2 != null) {
                // checkNotNull throws if keyboardRoot is missing from the layout.
                Intrinsics.checkNotNull(root);
                // Listeners are attached without waiting for the word list response.
                kc2.attachListeners(root);
                kc2.updateSuggestions();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("keyboard");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("keyboard");
            throw null;
        }

        View btnTarget = this.findViewById(R.id.guideToggleBtn);
        Intrinsics.checkNotNullExpressionValue(btnTarget, "findViewById(...)");
        this.guideButton = (Button) btnTarget;
        this.guideButton.setOnClickListener(new EnrollClickListener(9, this));
    }
}
