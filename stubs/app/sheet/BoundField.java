// Stand-in for Gson's ReflectiveTypeAdapterFactory.BoundField under the app's name: a field of an object bound to a JSON member.
package app.sheet;

import java.io.IOException;

public abstract class BoundField {
    public boolean deserialized;

    public abstract void write(JsonWriter out, Object source) throws IOException, IllegalAccessException;
}
