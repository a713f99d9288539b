/*
 * Immutable wrapper around one int, fixed at construction.
 */
package app.sheet;

public final class IntHolder {
   public final int value;

   public IntHolder(final int value) {
      this.value = value;
   }
}
