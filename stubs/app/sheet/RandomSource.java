// Stand-in for Kotlin's Random under the app's name: a source of random numbers.
package app.sheet;

import java.util.Random;

public abstract class RandomSource {
    public static final RandomSource DEFAULT = new ThreadLocalRandomSource();

    public abstract Random random();

    public abstract int nextIntBetween(int from, int until);
}
