package app.sheet;

public final class ViewRange {
    public final TreeNode owner;
    public SequenceItem pivot;
    public int offset;
    public NodeArray first, second;
    public boolean reversed;

    public final boolean equalsAt(int pos1, int pos2) {
        return NodeComparator.compare((NodeItem) first.items[offset + pos1], (NodeItem) second.items[offset + pos2]) != 0;
    }

    public ViewRange(TreeNode owner, SequenceItem pivot, int offset, NodeArray first, NodeArray second, boolean reversed) {
        this.owner = owner;
        this.pivot = pivot;
        this.offset = offset;
        this.first = first;
        this.second = second;
        this.reversed = reversed;
    }
}
