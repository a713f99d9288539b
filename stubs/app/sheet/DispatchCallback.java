// Stand-in for Compose UI's accessibility scroll-observation block under the app's name: block observed while a scroll scope is read; kind 7 tells the delegate its semantics changed.
package app.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchCallback implements Function0<Unit> {
    public final int kind;
    public final Object second;

    public DispatchCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Unit invoke() {
        if (kind == 7) ((ComposeAccessibilityDelegate) second).semanticsChangePending = true;
        return Unit.INSTANCE;
    }
}
