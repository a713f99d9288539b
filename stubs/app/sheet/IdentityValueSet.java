// Stand-in for Compose runtime's IdentityArraySet under the app's name: a set whose first count slots of elements hold its values.
package app.sheet;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

public class IdentityValueSet extends AbstractSet<Object> {
    public Object[] elements = new Object[16];
    public int count;

    @Override
    public Iterator<Object> iterator() {
        return Arrays.asList(elements).subList(0, count).iterator();
    }

    @Override
    public int size() {
        return count;
    }
}
