package app.sheet;

// A chip group's delegate: the selection manager of the group.
public class GroupDelegate implements ChipDelegate {
    public Object selectionManager;
}
