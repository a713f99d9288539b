// Stand-in for appcompat's AlertDialog under the app's name: the platform AlertDialog, built by AlertBuilder.
package app.sheet;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }
}
