/*
 * Password-reset screen with an email field, a send button and a progress bar. The button's clicks
 * go to an EnrollClickListener built with mode 4 and this activity. When the screen stops, onStop
 * cancels queued network requests that carry requestTag.
 */
package com.example.myapplication;

import androidx.appcompat.app.AppCompatActivity;

import app.sheet.EnrollClickListener;
import app.sheet.ThemeUtilsKt;
import app.sheet.RequestQueueHolder;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

public final class ForgotPasswordActivity extends AppCompatActivity {
    public EditText emailInput;
    public Button sendResetButton;
    public ProgressBar resetProgress;

    /**
     * cancelAll only removes requests whose tag equals this value.
     */
    public final String requestTag = "ResetPasswordRequest";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ThemeUtilsKt.applyTheme();

        emailInput = findViewById(R.id.edtEmail);
        sendResetButton = findViewById(R.id.btnSendReset);
        resetProgress = findViewById(R.id.progressBarReset);

        // The constant 4 is the only thing that sets this listener apart from other uses of
        // EnrollClickListener.
        sendResetButton.setOnClickListener(new EnrollClickListener(4, this));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancel the request if user closes the app or exits the screen
        RequestQueueHolder.Companion.getInstance(this).getRequestQueue().cancelAll(requestTag);
    }
}
