// Stand-in for Material's com.google.android.material.chip.Chip: the two listeners that a check change goes to.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.sheet.ChipDelegate;

public class Chip extends CheckBox {
    public ChipDelegate onCheckedChangeListenerInternal;
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public Chip(Context context) {
        super(context);
    }
}
