// Stand-in for Material's com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton (the members the app's code uses).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.Button;

public class ExtendedFloatingActionButton extends Button {
    public int animState;

    public ExtendedFloatingActionButton(Context context) {
        super(context);
    }
}
