/*
 * Abstract tn subclass whose wrap pairs this instance with a value in a new w61, always passing
 * true.
 */
package app.sheet;

import app.sheet.ha0;
import app.sheet.tn;
import app.sheet.w61;

public abstract class ValueWrapper extends tn {
   public final w61 wrap(Object value) {
      return new w61(this, value, true);
   }

   public ValueWrapper(ha0 producer) {
      super(producer);
   }
}
