/*
 * Immutable holder that pairs a SortableItem theme with key width and height, horizontal and
 * vertical padding and a timestamp, all fixed at construction; no units are set here.
 */
package app.sheet;

public final class KeyMetrics {
   public final SortableItem theme;
   public final int keyWidth;
   public final int keyHeight;
   public final int paddingX;
   public final int paddingY;
   public final long timestamp;

   public KeyMetrics(SortableItem theme, int keyWidth, int keyHeight, int paddingX, int paddingY, long timestamp) {
      super();
      this.theme = theme;
      this.keyWidth = keyWidth;
      this.keyHeight = keyHeight;
      this.paddingX = paddingX;
      this.paddingY = paddingY;
      this.timestamp = timestamp;
   }
}
