package app.sheet;

// Stand-in for Material's FloatingActionButton visibility listener under the app's name: listener told when a FAB shown for a bottom app bar becomes visible.
public class FabShowCallback {
    public final FabTranslationCallback callback;

    public FabShowCallback(FabTranslationCallback callback) {
        this.callback = callback;
    }
}
