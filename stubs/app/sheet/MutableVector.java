// Stand-in for Compose runtime's MutableVector under the app's name: a growable array: the first size slots of content hold the items.
package app.sheet;

import java.util.Arrays;

public class MutableVector<T> {
    public Object[] content;
    public int size;

    public MutableVector(T[] content) {
        this.content = content;
    }

    public boolean add(T item) {
        if (size == content.length) content = Arrays.copyOf(content, Math.max(16, size * 2));
        content[size++] = item;
        return true;
    }

    @SuppressWarnings("unchecked")
    public T removeAt(int index) {
        T item = (T) content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return item;
    }

    public boolean isNotEmpty() {
        return size != 0;
    }

    public void clear() {
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
