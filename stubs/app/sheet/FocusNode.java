// Stand-in for Compose UI's FocusTargetNode under the app's name: a focus node: the focus status last committed for it, and the owner it is attached to.
package app.sheet;

public class FocusNode {
    public FocusStatus committedStatus;
    public NodeOwner owner;
}
