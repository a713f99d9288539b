// Stand-in for Kotlin's synchronized lazy value (kotlin.Lazy) under the app's name: runs its initializer once, on first use.
package app.sheet;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class SchedulerProvider implements Lazy<Object> {
    private Function0<?> initializer;
    private volatile boolean initialized;
    private Object value;

    public SchedulerProvider(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = initializer.invoke();
                    initializer = null;
                    initialized = true;
                }
            }
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }
}
