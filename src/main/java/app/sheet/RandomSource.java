package app.sheet;

import java.util.Random;

// A source of random numbers.
public abstract class RandomSource {
    public static final RandomSource DEFAULT = new ThreadLocalRandomSource();

    public abstract Random random();

    public abstract int nextIntBetween(int from, int until);
}
