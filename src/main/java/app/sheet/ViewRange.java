/*
 * Holds an owning tree node, a pivot item, an offset, two vectors of node items and a reversed
 * flag.
 */
package app.sheet;

public final class ViewRange {
    public final TreeNode owner;
    public SequenceItem pivot;
    /**
     * Added to both positions in equalsAt, so those positions are relative to it. For example,
     * offset 4 and pos1 1 read first.content[5].
     */
    public int offset;
    public MutableVector first, second;
    public boolean reversed;

    public final boolean equalsAt(int pos1, int pos2) {
        return NodeComparator.compare((NodeItem) first.content[offset + pos1], (NodeItem) second.content[offset + pos2]) != 0;
    }

    public ViewRange(TreeNode owner, SequenceItem pivot, int offset, MutableVector first, MutableVector second, boolean reversed) {
        this.owner = owner;
        this.pivot = pivot;
        this.offset = offset;
        this.first = first;
        this.second = second;
        this.reversed = reversed;
    }
}
