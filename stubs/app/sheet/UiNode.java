// Stand-in for Compose UI's LayoutNode under the app's name: a layout node as the position dispatch walks it: its layout state, its modifier chain and its children.
package app.sheet;

public abstract class UiNode {
    public LayoutInfo layoutInfo;
    public boolean isDeactivated;
    public Chain chain;
    public boolean needsPositionDispatch;

    public abstract boolean isPlaced();

    public abstract MutableVector<UiNode> children();

    public static class LayoutInfo {
        public int stage;
        public boolean layoutPending;
        public boolean measurePending;
    }

    public static class Chain {
        public ModifierEntry head;
    }
}
