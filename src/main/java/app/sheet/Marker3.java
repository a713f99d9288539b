/*
 * Interface with no methods; implementing it marks a type without adding any obligations.
 */
package app.sheet;

public interface Marker3 {
}
