package app.sheet;

import java.util.Comparator;

// Stand-in for Volley ByteArrayPool's comparator under the app's name: comparator chosen by kind; kind 6 orders byte arrays by length.
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((byte[]) first).length - ((byte[]) second).length;
    }
}
