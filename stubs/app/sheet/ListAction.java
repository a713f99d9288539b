// Stand-in for Compose UI's placement lambdas under the app's name: an action over a list; there are no children to place here, so it does nothing.
package app.sheet;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListAction implements Function1<Object, Unit> {
    public ListAction(int kind, List items) {
    }

    @Override
    public Unit invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
