package app.sheet;

import android.widget.EditText;

// Stand-in for Material's PasswordToggleEndIconDelegate under the app's name: end icon that shows or hides a password field's text.
public class PasswordToggleHelper {
    public EditText passwordField;

    public void refreshIcon() {
    }
}
