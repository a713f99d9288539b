/*
 * Pair with final fields that is compared by value. equals and hashCode are null-safe over both
 * parts, and toString prints them as (first, second).
 */
package app.sheet;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TextPair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public TextPair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextPair)) {
            return false;
        }
        TextPair textPair = (TextPair) other;
        // Intrinsics.areEqual treats two nulls as equal.
        if (Intrinsics.areEqual(this.first, textPair.first)) {
            return Intrinsics.areEqual(this.second, textPair.second);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object firstValue = this.first;
        // Example: parts hashing to 2 and 5 give 2 times 31 + 5 = 67; a null part counts as 0.
        int hashCode = (firstValue == null ? 0 : firstValue.hashCode()) * 31;
        Object secondValue = this.second;
        return hashCode + (secondValue != null ? secondValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
