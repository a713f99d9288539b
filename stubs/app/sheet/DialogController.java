// Stand-in for AppCompat's AlertController under the app's name: controller of a dialog.
package app.sheet;

import android.content.DialogInterface;

public class DialogController {
    public DialogInterface dialog;
}
