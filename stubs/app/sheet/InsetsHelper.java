// Stand-in for AndroidX Core's SoftwareKeyboardControllerCompat under the app's name: helper handed to a system bars controller (type only).
package app.sheet;

public class InsetsHelper {
}
