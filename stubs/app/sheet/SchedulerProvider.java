// Stand-in for Kotlin's synchronized lazy value (kotlin.Lazy) under the app's name: points at kotlin-stdlib's lazy(),
// which runs its initializer once, on first use.
package app.sheet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class SchedulerProvider {
    private final Lazy<?> lazy;

    public SchedulerProvider(Function0<?> initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
