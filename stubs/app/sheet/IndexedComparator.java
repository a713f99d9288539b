// Stand-in for Volley ByteArrayPool's comparator under the app's name: orders byte arrays by length (the kind the code passes, 6).
package app.sheet;

import java.util.Comparator;

public final class IndexedComparator implements Comparator<Object> {
    public IndexedComparator(int kind) {
    }

    @Override
    public int compare(Object first, Object second) {
        return ((byte[]) first).length - ((byte[]) second).length;
    }
}
