// Stand-in for Material's com.google.android.material.button.MaterialButton: a button that can be checked.
package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

public class MaterialButton extends Button {
    private boolean checked;

    public MaterialButton(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return checked;
    }
}
