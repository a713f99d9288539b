// Stand-in for AndroidX Core's WindowInsetsCompat under the app's name: insets at one step of an insets animation (type only).
package app.sheet;

public class InsetsState {
}
