/*
 * No-argument function that flips a password-visibility flag on a RegisterActivity and applies it
 * to the matching field: mode 0 handles the password field and any other mode the confirm field.
 * Each call inverts the flag, then passes the new value to togglePasswordVisibility. If the field
 * is unset, an uninitialised-property exception is thrown after the flag has already been flipped.
 */
package app.sheet;

import android.widget.EditText;

import com.example.myapplication.RegisterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TogglePasswordAction extends Lambda<Object> implements Function0<Object> {
    public final RegisterActivity activity;
    public final int mode;

    public TogglePasswordAction(RegisterActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // invoke always returns Unit; both cases call toggle, which switches on mode itself.
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                toggle();
                return unit;
            default:
                toggle();
                return unit;
        }
    }

    public final void toggle() {
        switch (this.mode) {
            case 0:
                RegisterActivity registerActivity = this.activity;
                // Two calls return the flag to where it started, so each call reverses the
                // previous one.
                boolean visible = !registerActivity.passwordVisible;
                registerActivity.passwordVisible = visible;
                EditText editText = registerActivity.passwordField;
                if (editText != null) {
                    RegisterActivity.togglePasswordVisibility(registerActivity, editText, visible);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtPassword");
                throw null;
            default:
                // Mirrors case 0, but uses confirmPasswordVisible and confirmPasswordField, so the
                // two fields toggle independently.
                boolean confirmVisible = !activity.confirmPasswordVisible;
                activity.confirmPasswordVisible = confirmVisible;
                EditText confirmField = activity.confirmPasswordField;
                if (confirmField != null) {
                    RegisterActivity.togglePasswordVisibility(activity, confirmField, confirmVisible);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edtConfirmPassword");
                throw null;
        }
    }
}
