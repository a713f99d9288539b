// Stand-in for appcompat's AppCompatDialog under the app's name: a plain platform dialog.
package app.sheet;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context) {
        super(context);
    }
}
