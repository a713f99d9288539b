// Stand-in for Material's com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton (obfuscated member names as the app uses them).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.Button;

import app.sheet.FabProperty;

public class ExtendedFloatingActionButton extends Button {
    public static final FabProperty R = new FabProperty();
    public int animState;

    public ExtendedFloatingActionButton(Context context) {
        super(context);
    }
}
