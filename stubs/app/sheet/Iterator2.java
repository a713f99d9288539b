package app.sheet;

import java.util.Iterator;

// Stand-in for Kotlin AbstractList's iterator under the app's name: walks a ReadOnlyList by index.
public class Iterator2 implements Iterator {
    public final int kind;
    public final ReadOnlyList list;
    public int index;

    public Iterator2(int kind, ReadOnlyList list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        return list.get(index++);
    }
}
