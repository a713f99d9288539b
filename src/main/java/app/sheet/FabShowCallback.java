package app.sheet;

// Listener told when a FAB shown for a bottom app bar becomes visible.
public class FabShowCallback {
    public final FabTranslationCallback callback;

    public FabShowCallback(FabTranslationCallback callback) {
        this.callback = callback;
    }
}
