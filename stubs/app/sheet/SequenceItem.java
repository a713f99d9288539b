// Stand-in for Compose UI's Modifier.Node under the app's name: a node in a modifier-node chain: its kinds, the kinds of everything below it, and its child.
package app.sheet;

public class SequenceItem {
    public SequenceItem node = this;
    public SequenceItem child;
    public boolean isAttached;
    public int kindSet;
    public int aggregateChildKindSet;
}
