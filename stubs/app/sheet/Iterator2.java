// Stand-in for Kotlin AbstractList's iterator under the app's name: walks a ReadOnlyList by index.
package app.sheet;

import java.util.Iterator;

public class Iterator2 implements Iterator {
    public final ReadOnlyList list;
    public int index;

    public Iterator2(int kind, ReadOnlyList list) {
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
