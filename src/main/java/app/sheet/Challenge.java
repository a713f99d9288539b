/*
 * Holds a word together with its list of shortcuts, and compares, hashes and prints instances by
 * those two fields alone.
 */
package app.sheet;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Challenge {
    public final String word;
    public final List shortcuts;
    public Challenge(String word, List shortcuts) {
        // A null word fails here at construction, so equals and hashCode can read it without a
        // null check.
        Intrinsics.checkNotNullParameter(word, "word");
        this.word = word;
        this.shortcuts = shortcuts;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Challenge)) {
            return false;
        }
        Challenge challenge = (Challenge) o;
        if (!Intrinsics.areEqual(this.word, challenge.word) || !Intrinsics.areEqual(this.shortcuts, challenge.shortcuts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as word hash times 31 plus the shortcuts hash, so two equal tasks
        // always hash the same.
        return this.shortcuts.hashCode() + (this.word.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WordTask(word=" + this.word + ", shortcuts=" + this.shortcuts + ")";
    }
}
