// Stand-in for ConstraintLayout's SplineSet under the app's name: an animation of a float over the position; valueAt reads it, applyValue sets it on a view.
package app.sheet;

import android.view.View;

public abstract class FloatAnimation {
    public float[] positions = new float[0];
    public float[] keyValues = new float[0];

    public void applyValue(View view, float position) {
    }

    public float valueAt(float position) {
        if (positions.length == 0) return 0f;
        int i = 0;
        while (i < positions.length - 1 && position > positions[i + 1]) i++;
        if (i == positions.length - 1) return keyValues[i];
        float span = positions[i + 1] - positions[i];
        float f = span == 0 ? 0 : Math.max(0, Math.min(1, (position - positions[i]) / span));
        return keyValues[i] + (keyValues[i + 1] - keyValues[i]) * f;
    }
}
