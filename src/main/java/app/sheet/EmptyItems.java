package app.sheet;

import java.util.List;

import kotlin.collections.CollectionsKt;

// The app's name for Kotlin's empty list: points at kotlin-stdlib's.
public final class EmptyItems {
    public static final List INSTANCE = CollectionsKt.emptyList();
}
