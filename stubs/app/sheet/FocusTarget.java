// Stand-in for Compose UI's FocusTargetNode under the app's name: a focus-target node.
package app.sheet;

public class FocusTarget extends SequenceItem {
    public Object focusState;

    public Object focusState() {
        return focusState;
    }

    public void invalidateFocus() {
    }

    public void updateProperties() {
    }
}
