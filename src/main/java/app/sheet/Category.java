/*
 * Immutable value type for a category name: equality, hash code and text form all come from the
 * name alone, so two instances with the same name act as one key in hash collections.
 */
package app.sheet;

import kotlin.jvm.internal.Intrinsics;

public final class Category {
    public final String name;

    public Category(String name) {
        // A null name is rejected here with an exception, so hashCode never sees null.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((Category) obj).name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return ModifierLocalUtils.appendClosing(new StringBuilder("Category(name="), this.name, ')');
    }
}
