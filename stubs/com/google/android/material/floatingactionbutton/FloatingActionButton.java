// Stand-in for Material's com.google.android.material.floatingactionbutton.FloatingActionButton (obfuscated l(...) as the app calls it).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    public void l(Object listener, boolean fromUser) {
        setVisibility(VISIBLE);
    }
}
