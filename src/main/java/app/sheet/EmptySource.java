package app.sheet;

// The source with nothing in it.
public final class EmptySource implements Source {
    public static final EmptySource INSTANCE = new EmptySource();
}
