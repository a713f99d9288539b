// Stand-in for Material's FloatingActionButton visibility listener under the app's name: listener told when a FAB shown for a bottom app bar becomes visible.
package app.sheet;

public class FabShowCallback {
    public FabShowCallback(FabTranslationCallback callback) {
    }
}
