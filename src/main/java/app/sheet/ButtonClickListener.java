/*
 * Handles clicks for three buttons of one login screen, with kind choosing the branch. Kind 0
 * reads and trims the email and password fields, checks them, disables the button, shows the
 * loading bar, ensures a stored device id and queues a LoginRequest with callbacks bound to the
 * activity. Kind 1 starts RegisterActivity, and any other value starts ForgotPasswordActivity.
 */
package app.sheet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.example.myapplication.ForgotPasswordActivity;
import com.example.myapplication.LoginActivity;
import com.example.myapplication.RegisterActivity;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branches; every other value falls through to the default branch.
     */
    public final int kind;
    public final LoginActivity activity;

    public ButtonClickListener(LoginActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity activity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each view field is checked before use, and a null one throws Kotlin's
                // uninitialized-property exception naming that property.
                EditText editText = activity.emailInput;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtEmail");
                    throw null;
                }
                // Trimming happens before the emptiness check, so a field of only spaces counts as
                // empty and gets the toast.
                String email = StringsKt.trim(editText.getText().toString()).toString();
                EditText editText2 = activity.passwordInput;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
                    throw null;
                }
                String password = StringsKt.trim(editText2.getText().toString()).toString();
                if (email.length() == 0 || password.length() == 0) {
                    Toast.makeText(activity, "Please enter email and password", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The format check runs only after both fields are non-empty; a malformed email
                // sets a field error and returns before the button is disabled.
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    TextView textView = activity.emailInput;
                    if (textView != null) {
                        textView.setError("Enter a valid email address");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("edtEmail");
                        throw null;
                    }
                }
                View view2 = activity.loginButton;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnLogin");
                    throw null;
                }
                // The button stays disabled while the request is pending, so further taps cannot
                // queue duplicate requests.
                view2.setEnabled(false);
                View view3 = activity.loadingBar;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                view3.setVisibility(View.VISIBLE);
                // A device id is generated once and persisted for later logins
                SharedPreferences preferences = activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
                String text = preferences.getString("device_uuid", null);
                if (text == null) {
                    text = UUID.randomUUID().toString();
                    // apply() writes in the background, but the new id is already held in text and
                    // used below.
                    preferences.edit().putString("device_uuid", text).apply();
                }
                Intrinsics.checkNotNull(text);
                StringRequest request = new LoginRequest(email, password, text, new ResultCallback(1, activity, email), new NavItemListener(1, activity));
                // The tag lets every request from this screen be cancelled together through the
                // queue.
                request.tag = activity.requestTag;
                // add() returns at once, and the result arrives later through the two callbacks.
                RequestQueueHolder.Companion.getInstance(activity).getRequestQueue().add(request);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, RegisterActivity.class));
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, ForgotPasswordActivity.class));
                return;
        }
    }
}
