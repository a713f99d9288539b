// Stand-in for a Compose UI placement under the app's name: placement that places nothing.
package app.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpPlacement implements Function1<Object, Unit> {
    public static final NoOpPlacement INSTANCE = new NoOpPlacement();

    @Override
    public Unit invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
