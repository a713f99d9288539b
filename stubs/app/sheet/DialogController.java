package app.sheet;

import android.content.DialogInterface;

// Stand-in for AppCompat's AlertController under the app's name: controller of a dialog.
public class DialogController {
    public DialogInterface dialog;
}
