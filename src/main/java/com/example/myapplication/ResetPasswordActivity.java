/*
 * Password-reset screen. It binds the new and confirm password fields and the reset button, keeps
 * the reset_token extra from the launching intent, and hands the button to an EnrollClickListener
 * built with 7 and this activity.
 */
package com.example.myapplication;

import androidx.appcompat.app.AppCompatActivity;

import app.sheet.EnrollClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.sheet.ThemeUtilsKt;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public final class ResetPasswordActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;

    /**
     * Null when the launching intent carries no reset_token extra.
     */
    public String resetToken;
    public EditText newPasswordField, confirmPasswordField;
    public Button resetButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        ThemeUtilsKt.applyTheme();

        View targetView = this.findViewById(R.id.edtNewPassword);
        Intrinsics.checkNotNullExpressionValue(targetView, "findViewById(...)");
        this.newPasswordField = (EditText) targetView;
        targetView = this.findViewById(R.id.edtConfirmPassword);
        Intrinsics.checkNotNullExpressionValue(targetView, "findViewById(...)");
        this.confirmPasswordField = (EditText) targetView;
        targetView = this.findViewById(R.id.btnReset);
        Intrinsics.checkNotNullExpressionValue(targetView, "findViewById(...)");
        this.resetButton = (Button) targetView;

        // Read after the views are bound and before the click listener is set, so the token is in
        // place before any tap.
        this.resetToken = this.getIntent().getStringExtra("reset_token");

        Button button = this.resetButton;
        if (button != null) {
            button.setOnClickListener(new EnrollClickListener(7, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnReset");
            throw null;
        }
    }
}
