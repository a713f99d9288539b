/*
 * Adapts a SelectorMapper to ValueMapper by calling its map method with a null first argument. The
 * context argument is not stored.
 */
package app.sheet;

public final class TransformAdapter implements ValueMapper {
   public final BiMapper mapper;

   public TransformAdapter(SelectorMapper source, SelectorContext context) {
      this.mapper = source;
   }

   @Override
   public final Object apply(Object value) {
      return this.mapper.map(null, value);
   }
}
