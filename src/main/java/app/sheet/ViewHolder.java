package app.sheet;

import android.view.View;

// Holds the view whose context a callback uses.
public class ViewHolder {
    public View view;
}
