// Stand-in for Material's com.google.android.material.floatingactionbutton.FloatingActionButton.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    /**
     * Just sets VISIBLE, with no animation; the listener is ignored.
     */
    public void show(Object listener, boolean fromUser) {
        setVisibility(VISIBLE);
    }
}
