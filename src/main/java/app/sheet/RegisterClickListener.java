/*
 * Handles clicks in two ways, chosen by action. Action 0 validates the registration form and, when
 * every check passes, adds a RegisterRequest to the shared request queue. Any other value opens
 * LoginActivity and finishes the registration screen. Each of the activity's view fields throws an
 * uninitialized-property exception when read while still null.
 */
package app.sheet;

import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.myapplication.LoginActivity;
import com.example.myapplication.RegisterActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RegisterClickListener implements View.OnClickListener {
    public final int action;
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RegisterActivity activity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EditText editText = activity.nameField;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtName");
                    throw null;
                }
                // Name and email are trimmed before checking, while the passwords are compared
                // exactly as typed.
                String name = StringsKt.trim(editText.getText().toString()).toString();
                EditText editText2 = activity.emailField;
                if (editText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtEmail");
                    throw null;
                }
                String email = StringsKt.trim(editText2.getText().toString()).toString();
                EditText editText3 = activity.passwordField;
                if (editText3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
                    throw null;
                }
                String password = editText3.getText().toString();
                EditText editText4 = activity.confirmPasswordField;
                if (editText4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edtConfirmPassword");
                    throw null;
                }
                String confirmPassword = editText4.getText().toString();
                // The checks run in order and stop at the first failure, so one click reports one
                // problem. An empty required field gives a toast; an invalid email, a password
                // under 6 characters or a mismatched confirmation sets an error on that field. The
                // confirmation is not checked for emptiness; an empty one fails the equality check
                // once the password is set.
                if (name.length() == 0 || email.length() == 0 || password.length() == 0) {
                    Toast toast = Toast.makeText(activity, "Please fill all fields", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }
                if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    EditText editText5 = activity.emailField;
                    if (editText5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("edtEmail");
                        throw null;
                    }
                    editText5.setError("Enter a valid email address");
                    return;
                }
                // Example: "abc12" has 5 characters and is rejected here, even with a valid email.
                if (password.length() < 6) {
                    EditText editText6 = activity.passwordField;
                    if (editText6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
                        throw null;
                    }
                    editText6.setError("Password must be at least 6 characters");
                    return;
                }
                if (!Intrinsics.areEqual(password, confirmPassword)) {
                    EditText editText7 = activity.confirmPasswordField;
                    if (editText7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("edtConfirmPassword");
                        throw null;
                    }
                    editText7.setError("Passwords do not match");
                    return;
                }
                // Disabling the button and showing the progress bar before queuing stops this
                // button from sending a second request while this one is pending.
                View view2 = activity.registerButton;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnRegister");
                    throw null;
                }
                view2.setEnabled(false);
                View view3 = activity.progressBar;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
                view3.setVisibility(View.VISIBLE);
                // Two separate ResponseListener2 instances, both bound to the activity, are passed
                // as the request's two listener arguments.
                ResponseListener2 bodyListener = new ResponseListener2(activity);
                ResponseListener2 errorListener = new ResponseListener2(activity);
                RegisterRequest registerRequest = new RegisterRequest(name, email, password, activity, bodyListener, errorListener);
                registerRequest.tag = activity.requestTag;
                RequestQueueHolder.Companion.getInstance(activity).getRequestQueue().add(registerRequest);
                return;
            default:
                // Any action other than 0 switches to LoginActivity and finishes this activity,
                // removing it from the back stack.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
        }
    }
}
