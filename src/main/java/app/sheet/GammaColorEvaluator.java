/*
 * Animator evaluator that blends two packed ARGB colors. Red, green and blue are converted to
 * linear light with a 2.2 power before mixing and converted back afterwards, while alpha is mixed
 * directly. A shared instance is exposed through INSTANCE.
 */
package app.sheet;

import android.animation.TypeEvaluator;

public final class GammaColorEvaluator implements TypeEvaluator {
    public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    // Interpolates the color channels in linear space (gamma 2.2).
    public static Integer interpolateColor(float f, Integer num, Integer num2) {
        int startColor = num;
        // Each channel is shifted out of the packed int and scaled to the range 0 to 1. For
        // example, 0x80 in the alpha byte gives about 0.502.
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        int endColor = num2;
        float startRed = (float) Math.pow(((startColor >> 16) & 255) / 255.0f, 2.2d);
        float startGreen = (float) Math.pow(((startColor >> 8) & 255) / 255.0f, 2.2d);
        float startBlue = (float) Math.pow((startColor & 255) / 255.0f, 2.2d);
        float endRed = (float) Math.pow(((endColor >> 16) & 255) / 255.0f, 2.2d);
        float endGreen = (float) Math.pow(((endColor >> 8) & 255) / 255.0f, 2.2d);
        float endBlue = (float) Math.pow((endColor & 255) / 255.0f, 2.2d);
        float alpha = ModifierLocalUtils.lerp(((endColor >> 24) & 255) / 255.0f, startAlpha, f, startAlpha);
        float red = ModifierLocalUtils.lerp(endRed, startRed, f, startRed);
        float green = ModifierLocalUtils.lerp(endGreen, startGreen, f, startGreen);
        float blue = ModifierLocalUtils.lerp(endBlue, startBlue, f, startBlue);
        // The exponent is 1/2.2, which undoes the earlier power. For example, a linear value of
        // 0.5 maps to about 0.73, which is 186 of 255.
        float redValue = (float) Math.pow(red, 0.45454545454545453d) * 255.0f;
        float greenValue = (float) Math.pow(green, 0.45454545454545453d) * 255.0f;
        float blueValue = (float) Math.pow(blue, 0.45454545454545453d) * 255.0f;
        // Each channel is rounded back to 0 to 255 and repacked in alpha, red, green, blue order.
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        int colorBits = Math.round(redValue) << 16 | alphaBits | Math.round(greenValue) << 8;
        return Math.round(blueValue) | colorBits;
    }

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float f, Object obj, Object obj2) {
        return interpolateColor(f, (Integer) obj, (Integer) obj2);
    }
}
