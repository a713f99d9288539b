// Stand-in for merged Compose lambdas under the app's name: a one-argument callback made with two values; it returns Unit.
package app.sheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PairCallback implements Function1<Object, Object> {
    public PairCallback(int kind, Object first, Object second) {
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
