// Stand-in for Compose UI's text input view under the app's name: holds the view whose context a callback uses.
package app.sheet;

import android.view.View;

public class ViewHolder {
    public View view;
}
