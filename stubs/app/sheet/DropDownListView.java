// Stand-in for AppCompat's DropDownListView under the app's name: the list shown in a drop-down popup.
package app.sheet;

import android.content.Context;
import android.widget.ListView;

public class DropDownListView extends ListView {
    public boolean listSelectionHidden;

    public DropDownListView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }
}
