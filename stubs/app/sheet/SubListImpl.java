// Stand-in for Kotlin AbstractList's SubList under the app's name: the part of a ReadOnlyList from fromIndex up to toIndex, read through to the list.
package app.sheet;

public class SubListImpl extends ReadOnlyList {
    public final ReadOnlyList list;
    public final int fromIndex;
    public final int size;

    public SubListImpl(ReadOnlyList list, int fromIndex, int toIndex) {
        this.list = list;
        this.fromIndex = fromIndex;
        this.size = toIndex - fromIndex;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public Object get(int index) {
        return list.get(fromIndex + index);
    }
}
