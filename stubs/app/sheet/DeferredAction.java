// Stand-in for Compose runtime's Recomposer follow-up under the app's name: follow-up action run by a ChangeObserver's scheduler; kind 2 drains the observer's pending changes.
package app.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        if (kind == 2) ChangeObserver.drainPending((ChangeObserver) target);
        return Unit.INSTANCE;
    }
}
