/*
 * TransformGroup subclass that passes its transform steps straight to the parent constructor.
 */
package app.sheet;

import java.util.HashMap;

public final class CompositeTransform extends TransformGroup {
   public CompositeTransform(TransformStep... steps) {
      super(steps);
      new HashMap();
   }
}
