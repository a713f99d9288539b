// Stand-in for Material's BottomSheetDialog under the app's name: a dialog whose content sits at the bottom of the
// screen, across its width.
package app.sheet;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

public class BottomSheet extends BaseDialog {
    public BottomSheet(Context context) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
