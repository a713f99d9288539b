package app.sheet;

import android.view.View;

// Holds the view an input connection is made for.
public class InputConnectionSource {
    public View view;
}
