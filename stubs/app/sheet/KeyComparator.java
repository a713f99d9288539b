package app.sheet;

import java.util.Comparator;

// Stand-in for Apache POI's part-name comparator under the app's name: orders string keys; kind 5 orders part names.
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
