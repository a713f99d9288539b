// Stand-in for androidx.collection's ArraySet under the app's name: a small set kept in an array: the first elementCount slots hold its elements.
package app.sheet;

import java.util.Arrays;

public class SmallArraySet {
    public Object[] elements;
    public int elementCount;

    public SmallArraySet(int capacity) {
        elements = new Object[Math.max(capacity, 4)];
    }

    public boolean add(Object element) {
        for (int i = 0; i < elementCount; i++) if (elements[i].equals(element)) return false;
        if (elementCount == elements.length) elements = Arrays.copyOf(elements, elementCount * 2);
        elements[elementCount++] = element;
        return true;
    }

    public boolean remove(Object element) {
        for (int i = 0; i < elementCount; i++) {
            if (elements[i].equals(element)) {
                System.arraycopy(elements, i + 1, elements, i, elementCount - i - 1);
                elements[--elementCount] = null;
                return true;
            }
        }
        return false;
    }
}
