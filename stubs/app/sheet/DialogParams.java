// Stand-in for AppCompat's AlertController.AlertParams under the app's name: parameters of a list dialog: its item click listener, and whether a click keeps it open.
package app.sheet;

import android.content.DialogInterface;

public class DialogParams {
    public DialogInterface.OnClickListener onClickListener;
    public boolean keepOpenOnClick;
}
