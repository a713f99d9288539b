package app.sheet;

import android.content.DialogInterface;

// Controller of a dialog.
public class DialogController {
    public DialogInterface dialog;
}
