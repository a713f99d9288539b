/*
 * Empty interface with no members; implementing it adds no methods or behavior.
 */
package app.sheet;

public interface AppMarker {}
