// Stand-in for androidx.appcompat.app.AlertDialog: the platform AlertDialog, built by its Builder. The Builder keeps the
// title, message, view and buttons in params (as appcompat's AlertController.AlertParams keeps them) and puts them
// into the dialog in create().
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final Params params = new Params();
        private final Context context;

        /**
         * The context is kept as passed. AppCompat's Builder wraps it in a ContextThemeWrapper
         * with the resolved dialog theme, so here the dialog takes the platform theme.
         */
        public Builder(Context context) {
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

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public Builder setView(View view) {
            params.view = view;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.positiveText = text;
            params.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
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
}
