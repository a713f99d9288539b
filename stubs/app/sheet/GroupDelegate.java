package app.sheet;

// Stand-in for Material ChipGroup's checkable-group delegate under the app's name: a chip group's delegate: the selection manager of the group.
public class GroupDelegate implements ChipDelegate {
    public Object selectionManager;
}
