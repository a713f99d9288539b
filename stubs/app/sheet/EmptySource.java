// Stand-in for an unidentified library's empty source under the app's name: the source with nothing in it.
package app.sheet;

public final class EmptySource implements Source {
    public static final EmptySource INSTANCE = new EmptySource();
}
