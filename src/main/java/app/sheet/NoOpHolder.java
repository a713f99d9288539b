/*
 * Empty final class with no fields or methods of its own.
 */
package app.sheet;

public final class NoOpHolder {
}
