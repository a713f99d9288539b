// Stand-in for Compose UI's BackwardsCompatNode under the app's name: a modifier node: whether it is attached, the element it came from, and its consumer update.
package app.sheet;

public class ModifierNode {
    public boolean isAttached;
    public Object element;

    public void updateConsumer() {
    }
}
