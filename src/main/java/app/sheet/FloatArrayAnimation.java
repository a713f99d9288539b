/*
 * A float animation that passes progress through valueAt and writes the result into slot 0 of
 * values, so values must be set and non-empty first.
 */
package app.sheet;

import android.view.View;

public final class FloatArrayAnimation extends FloatAnimation {
    public float[] values;

    @Override
    public final void applyValue(View view, float v) {
        v = valueAt(v);
        values[0] = v;
        CustomValueSetter.setInterpolatedValue(null, view, values);
    }
}
