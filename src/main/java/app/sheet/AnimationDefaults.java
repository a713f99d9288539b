/*
 * Holds one shared ComposableBlock, built once in the static initializer from the empty content
 * lambdas.
 */
package app.sheet;

public abstract class AnimationDefaults {
   public static final ComposableBlock DEFAULT_SPEC;

   static {
      ContentLambdas content = ContentLambdas.EMPTY;
      DEFAULT_SPEC = new ComposableBlock(-1759434350, content, false);
   }
}
