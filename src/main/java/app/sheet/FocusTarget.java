package app.sheet;

// A focus-target node.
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
