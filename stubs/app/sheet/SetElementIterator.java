// Stand-in for androidx.collection's ArraySet iterator under the app's name: iterator over the elements of a SmallArraySet.
package app.sheet;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class SetElementIterator implements Iterator<Object> {
    private final SmallArraySet set;
    private int index;

    public SetElementIterator(SmallArraySet set) {
        this.set = set;
    }

    @Override
    public boolean hasNext() {
        return index < set.elementCount;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return set.elements[index++];
    }
}
