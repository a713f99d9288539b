// Stand-in for Material's com.google.android.material.textfield.TextInputLayout (the members the app's code uses).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public View editText;
    public final CollapsingText collapsingText = new CollapsingText();

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CharSequence error;

    /** The error text shown with the field; null clears it. */
    public void setError(CharSequence error) {
        this.error = error;
    }

    public CharSequence getError() {
        return error;
    }

    public EditText getEditText() {
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i) instanceof EditText) return (EditText) getChildAt(i);
        return null;
    }

    /** These three are called after a caption changes; this stand-in has nothing to refresh. */
    public void updateEditTextBackground() {
    }

    public void updateLabelState(boolean animate, boolean force) {
    }

    public void updateTextInputBoxState() {
    }

    public static class CollapsingText {
        public float expansionFraction;

        public void setExpansionFraction(float fraction) {
            expansionFraction = fraction;
        }
    }
}
