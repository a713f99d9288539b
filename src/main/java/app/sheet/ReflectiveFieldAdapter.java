/*
 * Reads and writes JSON objects through a map of bound fields keyed by JSON name. read asks the
 * subclass for an accumulator, fills each known field through readField and returns whatever
 * finish makes of it. write asks each bound field to emit itself, in the map's iteration order. A
 * JSON null maps to a Java null in both directions.
 */
package app.sheet;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ReflectiveFieldAdapter extends TypeAdapter {
    /**
     * Built from a LinkedHashMap, so fields are written in the order they were inserted.
     */
    public final Map boundFields;

    public ReflectiveFieldAdapter(LinkedHashMap boundFields) {
        this.boundFields = boundFields;
    }

    @Override
    public final Object read(JsonReader in) {
        // 9 marks a null token
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        } else {
            // allocate is called only for non-null input, before any field is read.
            Object accumulator = allocate();

            try {
                in.beginObject();

                while (in.hasNext()) {
                    String name = in.nextName();
                    BoundField field = (BoundField) this.boundFields.get(name);
                    // Names with no bound field, or whose field is not marked for deserialization,
                    // are skipped whole. A repeated name reaches readField again each time it
                    // appears.
                    if (field != null && field.deserialized) {
                        readField(accumulator, in, field);
                    } else {
                        in.skipValue();
                    }
                }
            } catch (IllegalStateException e) {
                // A structural mismatch, such as a non-object where an object is expected, is
                // rethrown as JsonReadException.
                throw new JsonReadException(e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
            }

            // endObject runs only after every member has been consumed, which is why it sits
            // outside the loop.
            in.endObject();

            return finish(accumulator);
        }
    }

    public abstract void readField(Object accumulator, JsonReader in, BoundField field) throws IllegalAccessException;

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.beginObject();

            try {
                Iterator iterator = this.boundFields.values().iterator();

                while (iterator.hasNext()) {
                    BoundField boundField = (BoundField) iterator.next();
                    // Each bound field serializes its own value taken from the object.
                    boundField.write(out, value);
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
            }

            out.endObject();
        }
    }

    public abstract Object allocate();

    public abstract Object finish(Object accumulator);
}
