/*
 * A one-argument Kotlin function whose behavior is picked by kind. Kind 0 wraps a request in a Job
 * with a new id. Kind 1 runs the block on a request and records the response id as open. Any other
 * kind maps a Throwable through the block.
 */
package app.sheet;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransformingLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final Function1 block;

    public TransformingLambda(int kind, Function1 block) {
        super(1);
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(Object param1) {
        switch (this.kind) {
            case 0:
                Request request = (Request) param1;
                int urlId;
                // The shared lock makes each Job id unique when several threads take ids at once.
                synchronized (Dispatcher.lock) {
                    urlId = Dispatcher.nextId++;
                }
                return new Job(urlId, request, this.block);
            case 1:
                Request request2 = (Request) param1;
                Response response = (Response) this.block.invoke(request2);
                // openIds is replaced, under the same lock, with a set that also holds the new
                // response id.
                synchronized (Dispatcher.lock) {
                    Dispatcher.openIds = Dispatcher.openIds.plus(response.getId());
                }
                return response;
            default:
                Throwable cause = (Throwable) param1;
                Function1 function1 = this.block;
                Object obj = null;
                Object result;
                try {
                    Throwable transformed = (Throwable) function1.invoke(cause);
                    result = transformed;
                    // The mapped error is kept only when its message equals the cause's message or
                    // its full toString. For a cause "timeout" whose toString is
                    // "java.io.IOException: timeout", either string keeps it, and any other
                    // message gives null.
                    if (!Intrinsics.areEqual(cause.getMessage(), transformed.getMessage()) && !Intrinsics.areEqual(transformed.getMessage(), cause.toString())) {
                        result = null;
                    }
                } catch (Throwable failure) {
                    // If the block itself throws, the failure is captured, and the return below
                    // turns it into null.
                    result = ResultKt.createFailure(failure);
                }
                return (Throwable) (!(result instanceof Result.Failure) ? result : obj);
        }
    }
}
