/*
 * Empty abstract class with no fields or methods of its own.
 */
package app.sheet;

public abstract class AbstractBase {
}
