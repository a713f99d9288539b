/*
 * Holds a tracked item through a weak reference, so ref.get() can return null once the item is
 * collected. priority is mutable, and isDirty starts false.
 */
package app.sheet;

import java.lang.ref.WeakReference;

public final class WeakEntry {
   public final WeakReference ref;
   public int priority;
   public boolean isDirty;

   public WeakEntry(final int priority, final TrackedItem item) {
      this.ref = new WeakReference(item);
      this.priority = priority;
   }
}
