// Stand-in for Apache POI's part-name comparator under the app's name: orders string keys (the kind the code passes, 5, orders part names).
package app.sheet;

import java.util.Comparator;

public class KeyComparator implements Comparator<String> {
    public KeyComparator(int kind) {
    }

    @Override
    public int compare(String first, String second) {
        return first.compareTo(second);
    }
}
