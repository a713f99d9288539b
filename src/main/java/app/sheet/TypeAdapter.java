package app.sheet;

import java.io.IOException;

// Reads a value from JSON and writes it back.
public abstract class TypeAdapter {
    public abstract Object read(JsonReader in);

    public abstract void write(JsonWriter out, Object value) throws IOException;
}
