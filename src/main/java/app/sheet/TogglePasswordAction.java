package app.sheet;

import android.widget.EditText;

import com.example.myapplication.RegisterActivity;

import kotlin.Unit;

/**
 * Mode 0 toggles the password field. Any other mode toggles the confirm-password field.
 */
public final class TogglePasswordAction extends Lambda implements ZeroArgFunction {
    public final RegisterActivity activity;
    public final int mode;

    public TogglePasswordAction(RegisterActivity registerActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = registerActivity;
    }

    @Override
    public final Object invoke() {
        // Returns Unit for every mode, so this object can serve as a zero-argument function. Both
        // branches defer to toggle, which does the real switch on mode.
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
                // The flag flips before the field is checked for null, so a null field leaves the
                // flag already changed when the method ends in an exception.
                boolean z = !registerActivity.passwordVisible;
                registerActivity.passwordVisible = z;
                EditText editText = registerActivity.passwordField;
                if (editText != null) {
                    RegisterActivity.togglePasswordVisibility(registerActivity, editText, z);
                    return;
                }
                Intrinsics.f0("edtPassword");
                throw null;
            default:
                RegisterActivity registerActivity2 = this.activity;
                boolean z2 = !registerActivity2.confirmPasswordVisible;
                registerActivity2.confirmPasswordVisible = z2;
                EditText editText2 = registerActivity2.confirmPasswordField;
                if (editText2 != null) {
                    RegisterActivity.togglePasswordVisibility(registerActivity2, editText2, z2);
                    return;
                }
                Intrinsics.f0("edtConfirmPassword");
                throw null;
        }
    }
}
