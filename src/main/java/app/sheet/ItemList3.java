package app.sheet;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A List that is also a KMappedMarker. It declares no members of its own.
 */
public interface ItemList3 extends List, KMappedMarker {
}
