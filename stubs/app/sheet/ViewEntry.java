package app.sheet;

import android.view.View;

// Stand-in for a Compose view entry under the app's name: an entry that refers to a view.
public class ViewEntry {
    public View view;
}
