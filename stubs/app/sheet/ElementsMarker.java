// Stand-in for Kotlin's kotlin.jvm.internal.markers.KMappedMarker under the app's name.
package app.sheet;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ElementsMarker extends KMappedMarker {
}
