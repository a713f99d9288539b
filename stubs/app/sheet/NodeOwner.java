// Stand-in for Compose UI's Owner under the app's name: the owner of attached nodes, which holds the focus owner.
package app.sheet;

public class NodeOwner {
    public DefaultFocusOwner focusOwner;

    public DefaultFocusOwner getFocusOwner() {
        return focusOwner;
    }
}
