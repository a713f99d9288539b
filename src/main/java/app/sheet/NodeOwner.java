package app.sheet;

// The owner of attached nodes, which holds the focus owner.
public class NodeOwner {
    public DefaultFocusOwner focusOwner;

    public DefaultFocusOwner getFocusOwner() {
        return focusOwner;
    }
}
