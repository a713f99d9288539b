// Stand-in for AndroidX Core's insets animation listener under the app's name: default listener of insets animations (no members used).
package app.sheet;

public class Interpolator2 {
}
