/*
 * Growable int stack backed by an array that starts with 10 slots and doubles when full; size
 * counts the live entries.
 */
package app.sheet;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class IntStack {
    public int[] elements = new int[10];
    public int size;

    /**
     * Returns the top element without removing it, or defaultValue when the stack is empty.
     */
    public final int popOrDefault(int defaultValue) {
        int i = size;
        if (i > 0) {
            defaultValue = elements[i - 1];
        }
        return defaultValue;
    }

    /**
     * The caller must ensure the stack is non-empty; on an empty stack the index becomes -1 and
     * the array access throws.
     */
    public final int pop() {
        return elements[--this.size];
    }

    public final void push(int element) {
        if (this.size >= this.elements.length) {
            int[] original = this.elements;
            int[] copyOf = Arrays.copyOf(original, original.length * 2);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.elements = copyOf;
        }
        int[] iArr = this.elements;
        int i = this.size;
        this.size = i + 1;
        iArr[i] = element;
    }
}
