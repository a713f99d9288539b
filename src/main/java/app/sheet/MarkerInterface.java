/*
 * Declares no methods, so implementing it only tags a type for instanceof checks.
 */
package app.sheet;

public interface MarkerInterface {}
