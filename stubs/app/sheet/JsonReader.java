package app.sheet;

// Stand-in for Gson's JsonReader under the app's name: a JSON token reader. peek() gives the kind of the next token as an int, 9 for null; v, r and m are the short
// names of peek, nextNull and nextDouble.
public abstract class JsonReader {
    public abstract int peek();

    public abstract void nextNull();

    public abstract double nextDouble();

    public abstract void beginObject();

    public abstract boolean hasNext();

    public abstract String nextName();

    public abstract void skipValue();

    public abstract void endObject();

    public final int v() {
        return peek();
    }

    public final void r() {
        nextNull();
    }

    public final double m() {
        return nextDouble();
    }
}
