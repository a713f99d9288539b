// Stand-in for Material's ClearTextEndIconDelegate under the app's name: end icon that clears a text field.
package app.sheet;

import android.widget.EditText;

public class ClearTextHelper {
    public EditText textField;

    public void updateIcon() {
    }
}
