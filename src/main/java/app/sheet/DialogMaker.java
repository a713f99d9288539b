/*
 * Collects a dialog's title, message, button texts and actions through setters, in any order, and
 * builds a fresh AlertDialog from them on each show call. Title, message and button texts are read
 * only at show, but the button actions are read when a button is pressed, so an action set after
 * show still runs.
 */
package app.sheet;

import android.app.AlertDialog;
import android.content.Context;

/** A two-button message dialog: OK and No each run their action, then the dialog closes. */
public final class DialogMaker {
    public final Context context;
    public String title;
    public String message;
    public String btnOkText = "OK";
    public String btnNoText = "Cancel";
    public Runnable okBtnAction;
    public Runnable noBtnAction;

    public DialogMaker(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBtnOkText(String text) {
        this.btnOkText = text;
    }

    public void setBtnNoText(String text) {
        this.btnNoText = text;
    }

    public void setOkBtnAction(Runnable action) {
        this.okBtnAction = action;
    }

    public void setNoBtnAction(Runnable action) {
        this.noBtnAction = action;
    }

    public AlertDialog show() {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(btnOkText, (dialog, which) -> {
                    // With no action set, the button just closes the dialog.
                    if (okBtnAction != null) okBtnAction.run();
                })
                .setNegativeButton(btnNoText, (dialog, which) -> {
                    if (noBtnAction != null) noBtnAction.run();
                })
                .show();
    }
}
