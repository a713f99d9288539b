/*
 * Marker interface adding no members beyond those of BaseMarker.
 */
package app.sheet;

public interface Marker2 extends BaseMarker {
}
