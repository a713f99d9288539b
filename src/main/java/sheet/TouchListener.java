package sheet;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.example.myapplication.QuestionActivity;

/**
 * Touch on a formula challenge cell: while another cell is being given a formula (the bar starts with "="), a tap on
 * this cell adds its reference to the bar and to that cell instead of moving the focus here.
 */
public final class TouchListener implements View.OnTouchListener {
    public final QuestionActivity activity;
    public final String cellTag;

    public TouchListener(QuestionActivity activity, String cellTag) {
        this.activity = activity;
        this.cellTag = cellTag;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        QuestionActivity activity = this.activity;
        EditText selected = activity.selectedCell;
        EditText bar = activity.formulaBar;
        boolean inserting = selected != null && selected != view && bar != null
                && bar.getText().toString().startsWith("=");
        if (inserting && event.getAction() == MotionEvent.ACTION_DOWN) {
            bar.append(cellTag);
            selected.setText(selected.getText().toString() + cellTag);
            selected.setSelection(selected.getText().length());
            activity.highlightReferences(bar.getText().toString());
        }
        return inserting;
    }
}
