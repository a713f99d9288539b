package app.sheet;

import java.util.Comparator;

// Orders string keys; kind 5 orders part names.
public class KeyComparator implements Comparator<String> {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(String first, String second) {
        return first.compareTo(second);
    }
}
