// Stand-in for Material ChipGroup's checkable-group delegate under the app's name: a chip group's delegate: the selection manager of the group.
package app.sheet;

public class GroupDelegate implements ChipDelegate {
    public Object selectionManager;
}
