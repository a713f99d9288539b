// Stand-in for Material's com.google.android.material.bottomsheet.BottomSheetBehavior (obfuscated field r as the app uses it).
package com.google.android.material.bottomsheet;

import app.sheet.ShapedDrawable;

public class BottomSheetBehavior {
    public ShapedDrawable r;
}
