// Stand-in for ConstraintLayout's custom-attribute setter under the app's name: sets an interpolated custom attribute on a view.
package app.sheet;

import android.view.View;

public final class CustomValueSetter {
    public static void setInterpolatedValue(Object attribute, View view, float[] values) {
    }
}
