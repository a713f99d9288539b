/*
 * Shows the email and password form unless the stored session already says logged in; in that case
 * it goes straight to HomeActivity and closes itself. All three clicks go to one listener class,
 * told apart by an index. Requests tagged with requestTag are cancelled whenever the screen stops.
 */
package com.example.myapplication;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.AppCompatActivity;

import app.sheet.ActionCallback;
import app.sheet.ButtonClickListener;
import app.sheet.RequestQueueHolder;
import app.sheet.ThemeUtilsKt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class LoginActivity extends AppCompatActivity {

    public EditText emailInput, passwordInput;

    public Button loginButton;

    public TextView registerLink, forgotPasswordLink;

    public ProgressBar loadingBar;

    public final String requestTag = "LoginRequest";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeUtilsKt.applyTheme();

        // Auto-login check using SharedPreferences
        SharedPreferences sp = getSharedPreferences("user_session", MODE_PRIVATE);
        // Returning before setContentView means no layout is inflated and no listeners are
        // attached for a user who is already logged in.
        if (sp.getBoolean("logged_in", false)) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_login);

        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new ActionCallback(18, this));

        emailInput = findViewById(R.id.edtLoginEmail);
        passwordInput = findViewById(R.id.edtLoginPassword);
        loginButton = findViewById(R.id.btnLogin);
        registerLink = findViewById(R.id.txtRegisterLink);
        forgotPasswordLink = findViewById(R.id.txtForgotPassword);
        loadingBar = findViewById(R.id.progressBar);

        loginButton.setOnClickListener(new ButtonClickListener(this, 0));
        registerLink.setOnClickListener(new ButtonClickListener(this, 1));
        forgotPasswordLink.setOnClickListener(new ButtonClickListener(this, 2));
    }

    @Override
    public void onStop() {
        super.onStop();
        // The shared queue drops every pending request carrying this tag, so no reply is handled
        // for a screen that has stopped.
        RequestQueueHolder.Companion.getInstance(this).getRequestQueue().cancelAll(requestTag);
    }
}
