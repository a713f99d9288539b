package app.sheet;

// Stand-in for Gson's JsonWriter under the app's name: a JSON writer; i, l and o are the short names of nullValue, value(double) and value(Number).
public abstract class JsonWriter {
    public abstract void nullValue();

    public abstract void value(double value);

    public abstract void value(Number value);

    public abstract void beginObject();

    public abstract void endObject();

    public final void i() {
        nullValue();
    }

    public final void l(double value) {
        value(value);
    }

    public final void o(Number value) {
        value(value);
    }
}
