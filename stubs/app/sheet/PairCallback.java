package app.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stand-in for merged Compose lambdas under the app's name: a one-argument callback holding two values, told apart by kind.
public final class PairCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
