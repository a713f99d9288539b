package app.sheet;

import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import com.example.myapplication.FormulaPracticeActivity;
import com.example.myapplication.QuestionActivity;

/**
 * Click on a grid cell, told apart by kind. Kind 2 is a formula-sheet cell: a tap makes it the active cell and opens
 * the sheet's keyboard; a second tap within 300 ms puts the cursor at the end of its text for editing.
 */
public final class CellClickListener implements View.OnClickListener {
    public final CellClickState state;
    public final String coordinate;
    public final Object host;
    public final EditText cell;
    public final int kind;

    public CellClickListener(CellClickState state, String coordinate, Object host, EditText cell, int kind) {
        this.state = state;
        this.coordinate = coordinate;
        this.host = host;
        this.cell = cell;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                // A formula challenge cell (QuestionActivity): it becomes the selected cell and its references light up.
                QuestionActivity activity = (QuestionActivity) host;
                state.lastClickTime = SystemClock.uptimeMillis();
                activity.selectedCell = cell;
                activity.highlightReferences(cell.getText().toString());
                return;
            }
            default: {
                FormulaPracticeActivity activity = (FormulaPracticeActivity) host;
                long now = SystemClock.uptimeMillis();
                boolean doubleTap = now - state.lastClickTime < 300;
                state.lastClickTime = now;
                if (!cell.hasFocus()) {
                    cell.requestFocus();
                }
                activity.activeCellInput = cell;
                activity.keyboardRoot.setVisibility(View.VISIBLE);
                if (doubleTap) {
                    cell.setSelection(cell.getText().length());
                }
                return;
            }
        }
    }
}
