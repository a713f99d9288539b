/*
 * A suspend lambda that tests whether a ShutdownState equals ShutDown and returns that Boolean
 * without ever suspending.
 */
package app.sheet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShutdownStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public ShutdownStateCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance through create, so each call gets its own captured state,
        // and then runs the body at once.
        return ((ShutdownStateCoroutine) create((ShutdownState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches the two invoke arguments, the state and the continuation.
        ShutdownStateCoroutine coroutine = new ShutdownStateCoroutine(2, continuation);
        coroutine.state = obj;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the resumed result carries an exception; otherwise the
        // comparison is returned boxed.
        ResultKt.throwOnFailure(obj);
        return this.state == ShutdownState.ShutDown;
    }
}
