// Stand-in for AndroidX Core's WindowInsetsAnimationCompat.BoundsCompat under the app's name: lower and upper bounds of an insets animation (type only).
package app.sheet;

public class InsetsBounds {
}
