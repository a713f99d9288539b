package app.sheet;

import java.io.IOException;

/**
 * Type 0 reads and writes doubles. Any other type reads a double narrowed to float and writes
 * floats. A JSON null maps to a Java null in both directions.
 */
public final class NumberTypeAdapter extends TypeAdapter {
    public final int type;

    public NumberTypeAdapter(int i) {
        this.type = i;
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        switch (this.type) {
            case 0:
                // Token kind 9 is consumed and returned as null, so m() never sees it.
                if (jsonReader.v() == 9) {
                    jsonReader.r();
                    return null;
                }
                return jsonReader.m();
            default:
                if (jsonReader.v() == 9) {
                    jsonReader.r();
                    return null;
                }
                // Narrowing can lose precision: 0.1 read as a double becomes 0.1f, about
                // 0.100000001.
                return Float.valueOf((float) jsonReader.m());
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        switch (this.type) {
            case 0:
                writeNumber(jsonWriter, number);
                return;
            default:
                writeNumber(jsonWriter, number);
                return;
        }
    }

    public final void writeNumber(JsonWriter jsonWriter, Number number) throws IOException {
        switch (this.type) {
            case 0:
                if (number == null) {
                    jsonWriter.i();
                    return;
                }
                double doubleValue = number.doubleValue();
                GsonHelper.a(doubleValue);
                jsonWriter.l(doubleValue);
                return;
            default:
                if (number == null) {
                    jsonWriter.i();
                    return;
                }
                float floatValue = number.floatValue();
                GsonHelper.a(floatValue);
                // Any non-Float number is replaced by its float value first, so a Double 0.1 is
                // written from 0.1f rather than from the double.
                if (!(number instanceof Float)) {
                    number = Float.valueOf(floatValue);
                }
                jsonWriter.o(number);
                return;
        }
    }
}
