package app.sheet;

// Stand-in for Media3 PlayerControlView's visibility update under the app's name: brings a view's visibility up to date for its owner; kind tells the owner apart.
public class VisibilityUpdater {
    public final int kind;
    public final Object owner;

    public VisibilityUpdater(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void refresh() {
    }
}
