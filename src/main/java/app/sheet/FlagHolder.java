/*
 * Mutable holder for one boolean, false until set, that can be shared and changed by reference.
 */
package app.sheet;

public final class FlagHolder {
   public boolean enabled;
}
