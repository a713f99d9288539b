/*
 * Wraps an ArrayList as an iterable tree element whose equality and hash come from the list
 * contents. Two ItemLists with equal items in the same order are therefore equal.
 */
package app.sheet;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemList extends TreeElement implements Iterable {
    public final ArrayList items = new ArrayList<>();

    public boolean equals(Object other) {
        return (other == this) || ((other instanceof ItemList)
                && ((ItemList) other).items.equals(items));
    }

    public int hashCode() {
        return items.hashCode();
    }

    @Override
    public Iterator iterator() {
        return items.iterator();
    }
}
