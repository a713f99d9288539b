/*
 * Abstract class that declares no fields or methods of its own.
 */
package app.sheet;

public abstract class ViewHolderBase {
}
