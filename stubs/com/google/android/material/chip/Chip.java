// Stand-in for Material's com.google.android.material.chip.Chip (obfuscated field names as the app uses them).
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.sheet.ChipDelegate;

public class Chip extends CheckBox {
    public ChipDelegate s;
    public CompoundButton.OnCheckedChangeListener r;

    public Chip(Context context) {
        super(context);
    }
}
