/*
 * Keeps one DispatcherWrapper, built with Language.FALLBACK when the class loads and shared by
 * every instance.
 */
package app.sheet;

import app.sheet.gp1;
import app.sheet.ow;
import app.sheet.r00;
import app.sheet.sc0;
import app.sheet.zn0;

public final class Dispatcher2 {
   public static final DispatcherWrapper dispatcher;

   /**
    * Each construction chains the shared dispatcher with ow.a_3, r00.j and a new gp1(null), then
    * passes the result to sc0.e.
    */
   public Dispatcher2(ContextKey scope) {
      r00 context = r00.j;
      zn0 sharedElement = ow.a_3;
      sc0.e(dispatcher.c(sharedElement).c(context).c(new gp1(null)));
   }

   static {
      dispatcher = new DispatcherWrapper(Language.FALLBACK);
   }
}
