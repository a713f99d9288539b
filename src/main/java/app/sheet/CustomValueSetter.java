package app.sheet;

import android.view.View;

// Sets an interpolated custom attribute on a view.
public final class CustomValueSetter {
    public static void setInterpolatedValue(Object attribute, View view, float[] values) {
    }
}
