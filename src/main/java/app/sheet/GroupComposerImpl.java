package app.sheet;

// A composer that can skip the current group when nothing changed.
public class GroupComposerImpl implements GroupComposer {
    public boolean skipping;
    public int groupsSkipped;

    public boolean canSkip() {
        return skipping;
    }

    public void skipCurrentGroup() {
        groupsSkipped++;
    }
}
