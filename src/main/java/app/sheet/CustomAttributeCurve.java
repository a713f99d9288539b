/*
 * Builds and samples an interpolation curve for a custom view attribute whose keyframes sit in a
 * sparse array keyed by position. buildCurve must run before setProperty: it turns each keyframe
 * into a time and a vector of values and stores the fitted curve. setProperty then evaluates that
 * curve into the shared points buffer and applies the result to the view.
 */
package app.sheet;

import android.util.SparseArray;
import android.view.View;

public final class CustomAttributeCurve extends AttributeCurve {
    public SparseArray<AttributeValue> curvePoints;
    public float[] points;

    @Override
    public void setFloatPoint(float point, int value) {
        throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute)");
    }

    @Override
    public void setProperty(View view, float position) {
        curveFit.evaluate(position, points);// get the shape value
        AttributeValue attribute = (AttributeValue) curvePoints.valueAt(0);
        CharUtilsKt.applyAttribute(attribute, view, points);
    }

    @Override
    public void buildCurve(int type) {
        SparseArray<AttributeValue> mPoints = curvePoints;
        int size = mPoints.size();
        int dimensionality = ((AttributeValue) mPoints.valueAt(0)).valueCount();

        double[] time = new double[size];
        points = new float[dimensionality];
        double[][] values = new double[size][dimensionality];

        for (int i = 0; i < size; i++) {
            int key = mPoints.keyAt(i);
            AttributeValue iValue = (AttributeValue) mPoints.valueAt(i);

            // Keys are scaled by 0.01, so a keyframe stored under key 50 lands at time 0.5 on the
            // curve.
            time[i] = key * 0.01;

            // points is reused as scratch space here, so each keyframe's values are copied into
            // the values row before the next keyframe overwrites the buffer.
            iValue.fillValues(points);

            for (int j = 0; j < points.length; j++) {
                values[i][j] = points[j];
            }
        }
        curveFit = ResultUtils.createCurve(type, time, values);
    }
}
