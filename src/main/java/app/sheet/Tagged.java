/*
 * Declares no members, so implementing it adds only a type marker.
 */
package app.sheet;

public interface Tagged {
}
