// Stand-in for Gson's JsonReader under the app's name: a JSON token reader. peek() gives the kind of the next token as an int, 9 for null.
package app.sheet;

public abstract class JsonReader {
    public abstract int peek();

    public abstract void nextNull();

    public abstract void beginObject();

    public abstract boolean hasNext();

    public abstract String nextName();

    public abstract void skipValue();

    public abstract void endObject();

    public abstract double nextDouble();
}
