// Stand-in for AndroidX Core's WindowInsetsAnimationCompat callback tag under the app's name: view tag that holds a view's insets animation callback.
package app.sheet;

public class CallbackHolder {
    public InsetsAnimationCallback callback;
}
