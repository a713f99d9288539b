// Stand-in for Material's com.google.android.material.bottomsheet.BottomSheetBehavior (its shape drawable only).
package com.google.android.material.bottomsheet;

import app.sheet.ShapedDrawable;

public class BottomSheetBehavior {
    public ShapedDrawable shapeDrawable;
}
