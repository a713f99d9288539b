package app.sheet;

// Stand-in for AndroidX Core's SoftwareKeyboardControllerCompat under the app's name: helper handed to a system bars controller (type only).
public class InsetsHelper {
}
