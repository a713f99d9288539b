/*
 * Keeps one DispatcherWrapper, built with Language.FALLBACK when the class loads and shared by
 * every instance.
 */
package app.sheet;

import kotlin.coroutines.EmptyCoroutineContext;

public final class Dispatcher2 {
   public static final DispatcherWrapper dispatcher;

   /**
    * Each construction chains the shared dispatcher with SharedContextElements.SHARED, the empty
    * context and a new ParentedContextPart(null), then passes the result to ScopeFactory.createScope.
    */
   public Dispatcher2(ContextKey scope) {
      EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
      SharedContextElement sharedElement = SharedContextElements.SHARED;
      ScopeFactory.createScope(dispatcher.c(sharedElement).c(context).c(new ParentedContextPart(null)));
   }

   static {
      dispatcher = new DispatcherWrapper(Language.FALLBACK);
   }
}
