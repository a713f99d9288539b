package app.sheet;

// Stand-in for AndroidX Core's insets animation listener under the app's name: default listener of insets animations (no members used).
public class Interpolator2 {
}
