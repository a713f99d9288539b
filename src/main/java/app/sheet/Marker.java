/*
 * Declares no methods; a type marks itself by implementing it.
 */
package app.sheet;

public interface Marker {
}
