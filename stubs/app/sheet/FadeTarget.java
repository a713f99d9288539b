// Stand-in for Material's DropdownMenuEndIconDelegate under the app's name: Material end-icon delegate of a dropdown field: the view it fades and the dropdown whose popup it follows.
package app.sheet;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class FadeTarget {
    public View targetView;
    public AutoCompleteTextView dropdownView;
    public boolean popupShowing;

    public void onPopupStateChanged(boolean showing) {
    }

    public void handleClick() {
    }
}
