package app.sheet;

import android.content.DialogInterface;

// Parameters of a list dialog: its item click listener, and whether a click keeps it open.
public class DialogParams {
    public DialogInterface.OnClickListener onClickListener;
    public boolean keepOpenOnClick;
}
