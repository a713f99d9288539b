// Stand-in for Compose UI's text input view under the app's name: holds the view an input connection is made for.
package app.sheet;

import android.view.View;

public class InputConnectionSource {
    public View view;
}
