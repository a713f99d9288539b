package app.sheet;

// View tag that holds a view's insets animation callback.
public class CallbackHolder {
    public InsetsAnimationCallback callback;
}
