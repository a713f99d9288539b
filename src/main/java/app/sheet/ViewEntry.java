package app.sheet;

import android.view.View;

// An entry that refers to a view.
public class ViewEntry {
    public View view;
}
