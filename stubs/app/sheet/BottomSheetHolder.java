// Stand-in for Material's BottomSheetDialog under another of the app's names (the type its listeners hold).
package app.sheet;

import android.content.Context;

public class BottomSheetHolder extends BottomSheet {
    public BottomSheetHolder(Context context) {
        super(context);
    }
}
