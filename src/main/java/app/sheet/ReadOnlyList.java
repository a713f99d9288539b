/*
 * A base for read-only lists built on the Kotlin abstract list. Every mutating method shown throws
 * UnsupportedOperationException. Equality, hashing and index searches are worked out by walking
 * the list's own iterators. Subclasses supply the size and element access. Iterators and sublists
 * are views over this list.
 */
package app.sheet;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReadOnlyList extends AbstractList implements List {

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void add(int i, Object object) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Follows the List contract. It is equal only to another List of the same size whose elements
     * match in order, where a null matches only a null.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }

        Collection other = (Collection) obj;

        Intrinsics.checkNotNullParameter(other, "other");

        int size = size();

        if (size == other.size()) {
            Iterator it = other.iterator();
            Iterator it2 = iterator();

            // Two empty lists of the same size are equal without comparing any elements.
            if (!it2.hasNext()) {
                return z;
            }
            do {
                Object next = it2.next();
                Object next2 = it.next();
                if (next == null) {
                    if (next2 != null) {
                        return false;
                    }
                } else if (!next.equals(next2)) {
                    return false;
                }
            } while (it2.hasNext());
            return z;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = 1;

        Iterator it = iterator();

        while (it.hasNext()) {
            Object next = it.next();
            // Uses the same formula as java.util.List: start at 1, multiply by 31 and add each
            // element's hash, with null counting as 0. For example, [1, 2] gives (31+1)*31+2 =
            // 994.
            hashCode = (hashCode * 31) + (next != null ? next.hashCode() : 0);
        }

        return hashCode;
    }

    @Override
    public int indexOf(Object obj) {
        int i = 0;
        Iterator it = iterator();
        while (it.hasNext()) {
            // areEqual treats two nulls as equal, so indexOf(null) finds the first null element.
            if (Intrinsics.areEqual(it.next(), obj)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public Iterator iterator() {
        return new Iterator2(2, this);
    }

    @Override
    public int lastIndexOf(Object obj) {
        ListIterator listIterator = listIterator(size());
        while (listIterator.hasPrevious()) {
            if (Intrinsics.areEqual(listIterator.previous(), obj)) {
                // After previous(), nextIndex is the index of the element just returned. For
                // example, a match at index 2 leaves nextIndex at 2.
                return listIterator.nextIndex();
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return new ListIteratorImpl(this, 0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final List subList(int i, int i2) {
        return new SubListImpl(this, i, i2);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ListIteratorImpl(this, i);
    }
}
