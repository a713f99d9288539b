package app.sheet;

// A node in a modifier-node chain: its kinds, the kinds of everything below it, and its child.
public class SequenceItem {
    public SequenceItem node = this;
    public SequenceItem child;
    public boolean isAttached;
    public int kindSet;
    public int aggregateChildKindSet;
}
