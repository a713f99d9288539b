package app.sheet;

// Stand-in for AndroidX Core's WindowInsetsCompat under the app's name: insets at one step of an insets animation (type only).
public class InsetsState {
}
