/*
 * Runnable that forwards run() to the owner's runScheduled, so it can be posted wherever a
 * Runnable is accepted.
 */
package app.sheet;

public final class RunnableTask implements Runnable {
   public final OwnerFragment owner;

   public RunnableTask(OwnerFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.runScheduled();
   }
}
