package app.sheet;

// Linear interpolation between two floats.
public final class MathHelpers {
    public static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }
}
