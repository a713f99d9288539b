/*
 * Registration screen. onCreate binds the name, email, password and confirm-password fields, the
 * register button, the login link and the progress bar, then wires app.sheet listeners to them.
 * Both password fields start with the closed-eye icon at their end and get their own touch
 * listener. togglePasswordVisibility switches a field between hidden and shown text with the
 * matching icon, and handleDrawableTouch decides whether a touch landed on that icon. onStop
 * cancels queued network requests tagged with requestTag on the shared queue.
 */
package com.example.myapplication;

import app.sheet.RegisterClickListener;
import app.sheet.PasswordToggleTouchListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import app.sheet.ThemeUtilsKt;
import app.sheet.RequestQueueHolder;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class RegisterActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;

    /**
     * Tag whose pending requests onStop cancels.
     */
    public final String requestTag;
    public EditText nameField, emailField, passwordField, confirmPasswordField;
    public Button registerButton;
    public TextView loginLinkText;
    public ProgressBar progressBar;
    public boolean passwordVisible;
    public boolean confirmPasswordVisible;

    public RegisterActivity() {
        this.requestTag = "RegisterRequest";
    }

    public static final void togglePasswordVisibility(RegisterActivity activity, EditText field, boolean visible) {
        // The cursor position is saved first because changing the input type can move the cursor;
        // it is restored at the end so the caret stays where it was.
        int selection = field.getSelectionStart();
        int startDrawable;
        if (visible) {
            // The visible-password variation shows plain text and pairs with the open-eye icon;
            // the hidden variation pairs with the closed eye.
            field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            startDrawable = R.drawable.ic_eye_on;
        } else {
            field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            startDrawable = R.drawable.ic_eye_off;
        }
        Drawable d = ContextCompat.getDrawable(activity, startDrawable);
        // The icon goes in the right-hand slot, the same slot handleDrawableTouch reads as index
        // 2.
        field.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
        field.setSelection(selection);
    }

    /**
     * Runs callback and returns true only for ACTION_UP within a strip at the field's right edge
     * as wide as the icon plus end padding; with right 1000, icon width 48 and padding 16, a raw x
     * of 936 or more counts. Every other touch returns false, so the field handles it normally.
     */
    public static boolean handleDrawableTouch(MotionEvent event, EditText field, Function0<?> callback) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // index 2 holds the end drawable
            Drawable drawableEnd = field.getCompoundDrawables()[2];
            if (drawableEnd != null &&
                    event.getRawX() >= field.getRight() - drawableEnd.getBounds().width() - field.getPaddingEnd()) {
                callback.invoke();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        View view;
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById can return any of the fields below.
        setContentView(R.layout.activity_register);

        ThemeUtilsKt.applyTheme();

        view = findViewById(R.id.edtName);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.nameField = (EditText) view;
        view = findViewById(R.id.edtEmail);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.emailField = (EditText) view;
        view = findViewById(R.id.edtPassword);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.passwordField = (EditText) view;
        view = findViewById(R.id.edtConfirmPassword);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.confirmPasswordField = (EditText) view;
        view = findViewById(R.id.btnRegister);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.registerButton = (Button) view;
        view = findViewById(R.id.txtLoginLink);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.loginLinkText = (TextView) view;
        view = findViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.progressBar = (ProgressBar) view;

        // One drawable instance is passed to both fields as the starting hidden-state icon.
        Drawable initialEyeIcon = ContextCompat.getDrawable(this, R.drawable.ic_eye_off);
        EditText editText = this.passwordField;
        if (editText != null) {
            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, initialEyeIcon, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
            throw null;
        }
        EditText editText2 = this.confirmPasswordField;
        if (editText2 != null) {
            editText2.setCompoundDrawablesWithIntrinsicBounds(null, null, initialEyeIcon, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("edtConfirmPassword");
            throw null;
        }
        EditText editText3 = this.passwordField;
        if (editText3 != null) {
            // Separate listener instances, built with 0 for the password field and 1 for the
            // confirm field.
            editText3.setOnTouchListener(new PasswordToggleTouchListener(this, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
            throw null;
        }
        EditText editText4 = this.confirmPasswordField;
        if (editText4 != null) {
            editText4.setOnTouchListener(new PasswordToggleTouchListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("edtConfirmPassword");
            throw null;
        }

        Button button = this.registerButton;
        if (button != null) {
            // The register button and the login link share the RegisterClickListener class, told
            // apart by 0 and 1.
            button.setOnClickListener(new RegisterClickListener(this, 0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnRegister");
            throw null;
        }

        TextView textView = this.loginLinkText;
        if (textView != null) {
            textView.setOnClickListener(new RegisterClickListener(this, 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("txtLoginLink");
            throw null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only requests carrying requestTag are cancelled, so other screens' requests on the same
        // shared queue continue.
        RequestQueueHolder.Companion.getInstance(this).getRequestQueue().cancelAll(this.requestTag);
    }
}
