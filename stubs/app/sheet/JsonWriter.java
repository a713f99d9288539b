// Stand-in for Gson's JsonWriter under the app's name: a JSON writer; i is the short name of nullValue, l and o those of value(double) and value(Number).
package app.sheet;

public abstract class JsonWriter {
    public abstract void nullValue();

    public abstract void beginObject();

    public abstract void endObject();

    public final void i() {
        nullValue();
    }

    public abstract void l(double value);

    public abstract void o(Number value);
}
