/*
 * Lookups binary-search the array through indexOfIdentity, whose negative result encodes an
 * insertion point, so membership is by reference rather than equals. add and remove shift the
 * array's tail by one slot around that index, and mergeFrom combines two sets with a backward
 * merge. add, remove, clear and mergeFrom all read and rewrite elements and size. addAll,
 * removeAll and retainAll always throw, so bulk changes go through mergeFrom.
 */
package app.sheet;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Set compared by identity; elements are kept sorted by identity hash code.
 */
public final class IdentityArraySet implements Set, KMappedMarker {
    /**
     * The first size slots hold the live elements in ascending hash order; remove, clear and
     * mergeFrom null out the slots they free. Capacity starts at 16.
     */
    public Object[] elements;
    public int size;

    public IdentityArraySet() {
        Object[] objArr = new Object[16];

        this.elements = objArr;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean add(Object obj) {
        int indexOfIdentity;
        Object[] objArr = this.elements;
        int i2 = this.size;
        // An empty set skips the search and uses -1, which decodes to insertion point 0; a
        // non-negative result means this reference is already present.
        if (i2 > 0) {
            indexOfIdentity = indexOfIdentity(obj);
            if (indexOfIdentity >= 0) {
                return false;
            }
        } else {
            indexOfIdentity = -1;
        }
        int i3 = -(indexOfIdentity + 1);
        // When full, the copies into the doubled array put the head at its old place and the tail
        // one slot right, leaving slot i3 free; otherwise the tail shifts right in place. Example:
        // size 3 with insertion point 1 moves elements 1 and 2 to slots 2 and 3.
        if (i2 == objArr.length) {
            Object[] objArr2 = new Object[objArr.length * 2];
            ArraysKt.copyInto(objArr, objArr2, i3 + 1, i3, i2);
            ArraysKt.copyInto(objArr, objArr2, 0, 0, i3);
            this.elements = objArr2;
        } else {
            ArraysKt.copyInto(objArr, objArr, i3 + 1, i3, i2);
        }
        this.elements[i3] = obj;
        this.size++;
        return true;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Returns the index of obj, or -(insertion point + 1) when it is absent
    public final int indexOfIdentity(Object obj) {
        int i = 0;
        int i2 = this.size - 1;
        int identityHashCode = System.identityHashCode(obj);
        Object[] objArr = this.elements;
        // The >>> 1 keeps the midpoint correct even if i + i2 overflows.
        while (i <= i2) {
            int i3 = (i + i2) >>> 1;
            Object obj2 = objArr[i3];
            int identityHashCode2 = System.identityHashCode(obj2);
            if (identityHashCode2 < identityHashCode) {
                i = i3 + 1;
            } else if (identityHashCode2 > identityHashCode) {
                i2 = i3 - 1;
            } else {
                // Distinct objects can share an identity hash, so after a hash match the two loops
                // scan the run of equal hashes left and then right.
                if (obj2 == obj) {
                    return i3;
                }
                Object[] objArr2 = this.elements;
                int i4 = this.size;
                for (int i5 = i3 - 1; -1 < i5; i5--) {
                    Object obj3 = objArr2[i5];
                    if (obj3 == obj) {
                        return i5;
                    }
                    if (System.identityHashCode(obj3) != identityHashCode) {
                        break;
                    }
                }
                for (int i6 = i3 + 1; i6 < i4; i6++) {
                    Object obj4 = objArr2[i6];
                    if (obj4 == obj) {
                        return i6;
                    }
                    if (System.identityHashCode(obj4) != identityHashCode) {
                        // Example: hashes [3, 5, 5, 8] and an absent object with hash 5. Index 1
                        // matches the hash, the left scan stops at hash 3, and the right scan
                        // passes index 2 and stops at index 3, returning -4 for insertion point 3.
                        return -(i6 + 1);
                    }
                }
                return -(i4 + 1);
            }
        }
        return -(i + 1);
    }

    @Override // java.util.Set, java.util.Collection
    public final void clear() {
        Object[] objArr = this.elements;
        // Nulls the whole backing array, not just the live slots, and keeps the capacity.
        Arrays.fill(objArr, 0, objArr.length, null);
        this.size = 0;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean contains(Object obj) {
        if (obj == null) {
            return false;
        }
        return indexOfIdentity(obj) >= 0;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection is trivially contained; otherwise any null element makes the result
        // false, because contains rejects null.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Object obj : iterable) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override // java.util.Set, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new IndexedIterator(0, this);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean remove(Object obj) {
        // Null is treated as absent, so remove(null) returns false without searching.
        if (obj == null) {
            return false;
        }
        int indexOfIdentity = indexOfIdentity(obj);
        Object[] objArr = this.elements;
        int i = this.size;
        if (indexOfIdentity < 0) {
            return false;
        }
        int i2 = i - 1;
        // Shifts everything after the index left by one, then clears the freed last slot. Example:
        // removing index 1 of 4 moves slots 2 and 3 to 1 and 2 and nulls slot 3.
        if (indexOfIdentity < i2) {
            ArraysKt.copyInto(objArr, objArr, indexOfIdentity, indexOfIdentity + 1, i);
        }
        objArr[i2] = null;
        this.size--;
        return true;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Set, java.util.Collection
    public final int size() {
        return this.size;
    }

    public final String toString() {
        return CollectionsKt.joinToString(this, ", ", "[", "]", -1, "...", IdentityFormatter.INSTANCE);
    }

    // Merges the other set in from the back, skipping elements already present
    public final void mergeFrom(IdentityArraySet other) {
        if (other.isEmpty()) {
            return;
        }
        Object[] objArr3 = this.elements;
        Object[] objArr4 = other.elements;
        int i = this.size;
        int i2 = other.size;
        int i3 = i + i2;

        boolean z = objArr3.length < i3;
        // the other elements can simply be appended when they all sort after ours
        boolean z2 = i == 0 || System.identityHashCode(objArr3[i - 1]) < System.identityHashCode(objArr4[0]);
        // Growth or interleaved hashes need the full merge; otherwise the fast path at the end
        // appends.
        if (z || !z2) {
            Object[] objArr;
            if (z) {
                // Twice the larger size always covers i3: sizes 3 and 5 give 10 slots for 8
                // elements.
                objArr = new Object[i > i2 ? 2 * i : 2 * i2];
            } else {
                objArr = objArr3;
            }
            // The merge writes from the highest hash downwards at i7. i7 starts at i5 + i6 + 1 and
            // drops by at most one per consumed element, so it never falls below i5, and the
            // in-place merge never overwrites an element of this set before reading it.
            int i5 = i - 1;
            int i6 = i2 - 1;
            int i7 = i3 - 1;
            merge:
            while (i5 >= 0 || i6 >= 0) {
                Object obj;
                if (i5 < 0) {
                    obj = objArr4[i6];
                    i6--;
                } else if (i6 < 0) {
                    obj = objArr3[i5];
                    i5--;
                } else {
                    obj = objArr3[i5];
                    Object otherObj = objArr4[i6];
                    int hash = System.identityHashCode(obj);
                    int otherHash = System.identityHashCode(otherObj);
                    if (hash > otherHash) {
                        i5--;
                    } else if (hash < otherHash) {
                        i6--;
                        obj = otherObj;
                    } else if (obj == otherObj) {
                        i5--;
                        i6--;
                    } else {
                        // For equal hashes with different objects, other's element is skipped if
                        // it sits lower in this set's run of equal hashes; otherwise it is
                        // written.
                        for (int i8 = i5 - 1; i8 >= 0; i8--) {
                            Object sameHashObj = objArr3[i8];
                            if (System.identityHashCode(sameHashObj) != otherHash) {
                                break;
                            }
                            if (otherObj == sameHashObj) {
                                i6--;
                                continue merge;
                            }
                        }
                        i6--;
                        obj = otherObj;
                    }
                }
                objArr[i7] = obj;
                i7--;
            }
            // Skipped duplicates leave unused slots at the front, so the merged run shifts down to
            // 0. Example: {a, b} with {b, c}, hashes a<b<c, writes c, b, a into slots 3, 2, 1 and
            // leaves i7 at 0. The three then move to slots 0 to 2, and slot 3 is nulled.
            if (i7 >= 0) {
                ArraysKt.copyInto(objArr, objArr, 0, i7 + 1, i3);
            }
            int newSize = i3 - (i7 + 1);
            Arrays.fill(objArr, newSize, i3, null);
            this.elements = objArr;
            this.size = newSize;
            return;
        }
        // Fast path: other's elements all hash above ours and fit, so they are copied after the
        // last live slot.
        ArraysKt.copyInto(objArr4, objArr3, this.size, 0, i2);
        this.size += i2;
    }


    public final boolean hasElements() {
        return this.size > 0;
    }

    @Override
    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CollectionToArray.toArray(this, array);
    }
}
