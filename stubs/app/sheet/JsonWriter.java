// Stand-in for Gson's JsonWriter under the app's name: a JSON writer.
package app.sheet;

public abstract class JsonWriter {
    public abstract void nullValue();

    public abstract void beginObject();

    public abstract void endObject();

    public abstract void value(double value);

    public abstract void value(Number value);
}
