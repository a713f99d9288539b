// Stand-in for ConstraintLayout's custom-attribute SplineSet under the app's name: a curve of an animated attribute over the position: its points, the fitted curve, and how a value is set on a view.
package app.sheet;

import android.view.View;

public abstract class AttributeCurve {
    public CurveFit curveFit;

    public void setFloatPoint(float position, int value) {
    }

    public void setProperty(View view, float position) {
    }

    public void buildCurve(int type) {
    }

    // Curve through the given points, read by linear interpolation.
    public static class CurveFit {
        public final double[] time;
        public final double[][] values;

        public CurveFit(double[] time, double[][] values) {
            this.time = time;
            this.values = values;
        }

        public void evaluate(double t, float[] out) {
            int last = time.length - 1;
            int i = 0;
            while (i < last - 1 && t > time[i + 1]) i++;
            double span = last == 0 ? 0 : time[i + 1] - time[i];
            double f = span == 0 ? 0 : Math.max(0, Math.min(1, (t - time[i]) / span));
            for (int j = 0; j < out.length; j++) {
                out[j] = (float) (last == 0 ? values[0][j] : values[i][j] + (values[i + 1][j] - values[i][j]) * f);
            }
        }
    }
}
