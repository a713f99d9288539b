/*
 * Routes a button on the question screen by kind. Kind 0 reads the saved sheet names from the
 * "SpreadsheetFiles" preferences and builds a dialog whose list and Save button each get their own
 * SheetDialogClickListener. Every other kind calls QuestionActivity.checkAnswer.
 */
package sheet;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import app.sheet.SheetDialogClickListener;

import com.example.myapplication.QuestionActivity;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Buttons of the formula challenge, told apart by kind: 0 the file menu (a dialog listing the saved sheets, a tap
 * opens one, and a name field with Save); 1 checks the answer.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final QuestionActivity activity;
    public final int kind;

    public ActivityClickListener(QuestionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        QuestionActivity activity = this.activity;
        switch (kind) {
            case 0: {
                SharedPreferences prefs = activity.getSharedPreferences("SpreadsheetFiles", 0);
                // When "file_list" has never been written, the empty default set is used, so the
                // dialog shows no entries but still offers the name field and Save.
                Set<String> saved = prefs.getStringSet("file_list", new LinkedHashSet<>());
                // The same array is given to the item listener, so the listed rows and that
                // listener see the names in one order.
                String[] names = saved.toArray(new String[0]);
                EditText input = new EditText(activity);
                input.setHint("File name");
                new AlertDialog.Builder(activity)
                        .setTitle("Save / Open")
                        .setItems(names, new SheetDialogClickListener(0, names, activity))
                        .setView(input)
                        .setPositiveButton("Save", new SheetDialogClickListener(1, input, activity))
                        .setNegativeButton("Cancel", null)
                        .show();
                return;
            }
            // Any kind other than 0 lands here, not only 1.
            default:
                activity.checkAnswer();
        }
    }
}
