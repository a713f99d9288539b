// Stand-in for Material's BottomSheetDialog under the name the app builds it with.
package app.sheet;

import android.content.Context;

public class FileMenuDialog extends BottomSheetHolder {
    public FileMenuDialog(Context context) {
        super(context);
    }
}
