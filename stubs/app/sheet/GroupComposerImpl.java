// Stand-in for Compose runtime's ComposerImpl under the app's name: a composer that can skip the current group when nothing changed.
package app.sheet;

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
