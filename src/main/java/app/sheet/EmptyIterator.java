/*
 * A single shared iterator instance built on the abstract iterator base.
 */
package app.sheet;

import java.util.Iterator;

public final class EmptyIterator extends AbstractIterator implements Iterator {
    public static final EmptyIterator INSTANCE = new EmptyIterator();
}
