/*
 * Abstract CompositionLocal subclass whose wrap pairs this instance with a value in a new ProvidedValue, always passing
 * true.
 */
package app.sheet;

import kotlin.jvm.functions.Function0;

public abstract class ValueWrapper extends CompositionLocal {
   public final ProvidedValue wrap(Object value) {
      return new ProvidedValue(this, value, true);
   }

   public ValueWrapper(Function0 producer) {
      super(producer);
   }
}
