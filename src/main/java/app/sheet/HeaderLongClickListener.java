package app.sheet;

import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.view.View;

import com.example.myapplication.FormulaPracticeActivity;

/**
 * Long press on a formula-sheet header: a menu to insert or delete a column (column letters and the corner) or a row
 * (row numbers), carried out by CellMenuListener.
 */
public final class HeaderLongClickListener implements View.OnLongClickListener {
    public final TextView header;
    public final String label;
    public final FormulaPracticeActivity activity;

    public HeaderLongClickListener(TextView header, String label, FormulaPracticeActivity activity) {
        this.header = header;
        this.label = label;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        PopupMenu popup = new PopupMenu(activity, header);
        Menu menu = popup.getMenu();
        boolean isRowHeader = !label.isEmpty() && label.chars().allMatch(Character::isDigit);
        if (isRowHeader) {
            menu.add("Insert Row Above");
            menu.add("Delete Row");
        } else {
            menu.add("Insert Column Left");
            menu.add("Delete Column");
        }
        popup.setOnMenuItemClickListener(new CellMenuListener(header, activity));
        popup.show();
        return true;
    }
}
