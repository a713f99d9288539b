// Stand-in for Material's AnimationUtils.lerp under the app's name: linear interpolation between two floats.
package app.sheet;

public final class MathHelpers {
    public static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }
}
