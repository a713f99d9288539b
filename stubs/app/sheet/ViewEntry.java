// Stand-in for a Compose view entry under the app's name: an entry that refers to a view.
package app.sheet;

import android.view.View;

public class ViewEntry {
    public View view;
}
