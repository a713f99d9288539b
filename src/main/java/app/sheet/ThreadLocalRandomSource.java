/*
 * A random source backed by the current thread's ThreadLocalRandom, so each thread uses its own
 * generator.
 */
package app.sheet;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public final Random random() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }

    @Override
    public final int nextIntBetween(int from, int until) {
        // The value from is included and until is excluded. until must be greater than from.
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
