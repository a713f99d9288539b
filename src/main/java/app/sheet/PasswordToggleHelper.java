package app.sheet;

import android.widget.EditText;

// End icon that shows or hides a password field's text.
public class PasswordToggleHelper {
    public EditText passwordField;

    public void refreshIcon() {
    }
}
