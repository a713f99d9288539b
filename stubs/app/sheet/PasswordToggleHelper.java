// Stand-in for Material's PasswordToggleEndIconDelegate under the app's name: end icon that shows or hides a password field's text.
package app.sheet;

import android.widget.EditText;

public class PasswordToggleHelper {
    public EditText passwordField;

    public void refreshIcon() {
    }
}
