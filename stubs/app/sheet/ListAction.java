package app.sheet;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stand-in for Compose UI's placement lambdas under the app's name: action over a list, chosen by kind (kind 1: places the measured children).
public final class ListAction implements Function1<Object, Unit> {
    public final int kind;
    public final List items;

    public ListAction(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Unit invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
