/*
 * Animates a FloatTriple by passing each of its three components through MathHelpers.lerp with the
 * same fraction. Every call fills and returns the same tempValue object, and INSTANCE shares it,
 * so a caller must copy the result before the next evaluate.
 */
package app.sheet;

import android.animation.TypeEvaluator;

public final class FloatTripleEvaluator implements TypeEvaluator {
    public final FloatTriple tempValue = new FloatTriple();

    public static final FloatTripleEvaluator INSTANCE = new FloatTripleEvaluator();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        FloatTriple start = (FloatTriple) startValue;
        FloatTriple end = (FloatTriple) endValue;
        float x = MathHelpers.lerp(start.first, end.first, fraction);
        float y = MathHelpers.lerp(start.second, end.second, fraction);
        float z = MathHelpers.lerp(start.third, end.third, fraction);
        this.tempValue.first = x;
        this.tempValue.second = y;
        this.tempValue.third = z;
        return this.tempValue;
    }
}
