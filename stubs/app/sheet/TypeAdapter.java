// Stand-in for Gson's TypeAdapter under the app's name: reads a value from JSON and writes it back.
package app.sheet;

import java.io.IOException;

public abstract class TypeAdapter {
    public abstract Object read(JsonReader in);

    public abstract void write(JsonWriter out, Object value) throws IOException;
}
