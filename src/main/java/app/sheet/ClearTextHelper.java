package app.sheet;

import android.widget.EditText;

// End icon that clears a text field.
public class ClearTextHelper {
    public EditText textField;

    public void updateIcon() {
    }
}
