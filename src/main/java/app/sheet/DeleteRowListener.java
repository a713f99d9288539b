package app.sheet;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.example.myapplication.FormulaPracticeActivity;

// Dialog button, told apart by kind. Kind 1: deletes the formula sheet's row of the active cell, as the row menu does.
public final class DeleteRowListener implements DialogInterface.OnClickListener {
    public final FormulaPracticeActivity activity;
    public final int kind;

    public DeleteRowListener(FormulaPracticeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EditText cell = activity.activeCellInput;
        if (cell == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(activity, cell);
        new CellMenuListener(cell, activity).onMenuItemClick(menu.getMenu().add("Delete Row"));
    }
}
