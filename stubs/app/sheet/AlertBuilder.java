// Stand-in for appcompat's AlertDialog.Builder under the app's name. The title, message, view and buttons are kept in
// params (as appcompat's AlertController.AlertParams keeps them) and put into the dialog by create().
package app.sheet;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertBuilder {
    public final Params params = new Params();
    private final Context context;

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public static class Params {
        public CharSequence title;
        public CharSequence message;
        public View view;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
    }

    public AlertBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    public AlertBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public AlertBuilder setView(View view) {
        params.view = view;
        return this;
    }

    public AlertBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    public AlertBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }

    public AlertDialog create() {
        AlertDialog dialog = new AlertDialog(context);
        if (params.title != null) dialog.setTitle(params.title);
        if (params.message != null) dialog.setMessage(params.message);
        if (params.view != null) dialog.setView(params.view);
        if (params.positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        if (params.negativeText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        return dialog;
    }

    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
