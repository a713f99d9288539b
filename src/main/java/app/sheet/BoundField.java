package app.sheet;

import java.io.IOException;

// A field of an object bound to a JSON member.
public abstract class BoundField {
    public boolean deserialized;

    public abstract void write(JsonWriter out, Object source) throws IOException, IllegalAccessException;
}
