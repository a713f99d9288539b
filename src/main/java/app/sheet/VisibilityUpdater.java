package app.sheet;

// Brings a view's visibility up to date for its owner; kind tells the owner apart.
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
