/*
 * Empty interface that declares no methods, so implementing it adds nothing.
 */
package app.sheet;

public interface MarkerInterface2 {
}
