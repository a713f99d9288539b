/*
 * A NodeInfo predicate exposed as a Kotlin one-argument function, with three shared instances.
 * Kinds 0 and 1 accept a node only when it has a config with isMerging set. Kind 2, and any other
 * kind, accepts a node when its flags include 8. invoke routes every kind to accept and returns a
 * boxed Boolean.
 */
package app.sheet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateFilter extends Lambda<Object> implements Function1<Object, Object> {
   public static final StateFilter FIRST = new StateFilter(0);
   public static final StateFilter SECOND = new StateFilter(1);
   public static final StateFilter THIRD = new StateFilter(2);
   public final int kind;

   public StateFilter(final int kind) {
      super(1);
      this.kind = kind;
   }

   /**
    * All three branches make the same call. The argument must be a NodeInfo, or the cast throws
    * ClassCastException.
    */
   public final Object invoke(Object argument) {
      switch (this.kind) {
         case 0:
            argument = this.accept((NodeInfo) argument);
            break;
         case 1:
            argument = this.accept((NodeInfo) argument);
            break;
         default:
            argument = this.accept((NodeInfo) argument);
      }

      return argument;
   }

   public final Boolean accept(final NodeInfo node) {
      Boolean boxed;
      boolean result;
      boolean matches;
      // The labeled block lets a null config, or a config that is not merging, exit early while
      // result is still false. For example, a config with isMerging false gives false for FIRST
      // and SECOND.
      evaluate: {
         result = false;
         matches = true;
         NodeConfig config;
         switch (this.kind) {
            case 0:
               config = node.getConfig();
               if (config == null) {
                  break evaluate;
               }

               if (!config.isMerging) {
                  matches = false;
               }

               if (!matches) {
                  break evaluate;
               }
               break;
            case 1:
               config = node.getConfig();
               if (config == null) {
                  break evaluate;
               }

               if (!config.isMerging) {
                  matches = false;
               }

               if (!matches) {
                  break evaluate;
               }
               break;
            case 2:
            default:
               // Only flag 8 is tested here, so a node with a null config can still return true.
               matches = node.flags.has(8);
         }

         result = matches;
      }

      boxed = result;
      return boxed;
   }
}
